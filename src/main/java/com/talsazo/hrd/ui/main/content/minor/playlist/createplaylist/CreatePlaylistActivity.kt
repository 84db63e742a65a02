/*
 * Drives one form screen for creating, duplicating or renaming a learning playlist, using the
 * presenter for every network call and reading display strings and colours from DataManager. The
 * launch intent sets the mode; if the type is 99, the screen first shows a step for picking
 * personal or public, and the personal choice also needs an owner account picked from a paged,
 * searchable dropdown. After that step, the name, description and tag form appears, or a template
 * picker when duplicating. Most state lives in activity fields that setNextBtn, setViewVisible and
 * setToolsBarDict read again after each change. Paged lists grow by adding a null placeholder row
 * that the matching result handler removes later.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.learningplaylist.CreatePlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.DuplicatePlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.UpdatePlaylistRequest
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityCreatePlaylistBinding
import com.talsazo.hrd.databinding.ViewTagForSelectBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.util.InputMethodUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Serves as the view for CreatePlaylistPresenter, the click target of both adapters and the
 * listener for the public-type confirmation dialog, so results and user choices all come back
 * through the overrides below.
 */
class CreatePlaylistActivity : BaseActivity<ActivityCreatePlaylistBinding>(),
    CreatePlaylistView,
    PlaylistTemplateAdapter.PlaylistTemplateListener,
    PlaylistSelectAccountToShareAdapter.SelectAccountToShareListener,
    DialogNewAlertCustom2.ClickListener {

    companion object {
        /**
         * Always launches in ACTION_NEW_PLAYLIST mode with request code 999. A playlistTemplate
         * passed here fixes the template to copy, and the template picker is then locked.
         */
        fun startCreatePlaylistActivity(
            activity: Activity,
            playlistOwnerId: Int,
            playlistType: Int,
            isDuplicatePlaylist: Boolean,
            isTeamDashboard: Boolean = false,
            isFromSelectPlaylist: Boolean = false,
            playlistTemplate: Playlist? = null
        ) {
            // The Playlist extra is stored with putExtra, which needs a Parcelable;
            // getIntentExtras reads it back with getParcelable.
            Intent(activity, CreatePlaylistActivity::class.java).apply {
                putExtra(EXTRAS_OWNER_PLAYLIST_ID, playlistOwnerId)
                putExtra(EXTRAS_PLAYLIST_TYPE, playlistType)
                putExtra(EXTRAS_IS_DUPLICATE, isDuplicatePlaylist)
                putExtra(EXTRAS_IS_TEAM_DASHBOARD, isTeamDashboard)
                putExtra(EXTRAS_IS_FROM_ADD_CONTENT, isFromSelectPlaylist)
                putExtra(EXTRAS_CURRENT_ACTION, ACTION_NEW_PLAYLIST)
                putExtra(EXTRAS_PLAYLIST_TEMPLATE, playlistTemplate)
            }.run {
                // The caller gets the result through its own onActivityResult.
                // onCreatePlaylistSuccess and onBackPressed set RESULT_OK only when
                // isFromSelectPlaylist was true.
                activity.startActivityForResult(this, 999)
            }
        }

        /**
         * Sends only the playlist and the edit action. Every other extra is missing, so Bundle's
         * defaults apply: the owner id reads as 0 and the boolean flags read as false.
         */
        fun startEditPlaylistNameActivity(activity: Activity, playlist: Playlist) {
            Intent(activity, CreatePlaylistActivity::class.java).apply {
                putExtra(EXTRAS_PLAYLIST, playlist)
                putExtra(EXTRAS_CURRENT_ACTION, ACTION_EDIT_PLAYLIST)
            }.run {
                activity.startActivityForResult(this, 999)
            }
        }

        /**
         * Wait in milliseconds after the last keystroke before a search runs, for both the account
         * and template search fields.
         */
        private const val DELAY = 500L

        /**
         * Values stored in currentAction. Only these two decide the save path and the labels.
         */
        private const val ACTION_NEW_PLAYLIST = "ACTION_NEW_PLAYLIST"
        private const val ACTION_EDIT_PLAYLIST = "ACTION_EDIT_PLAYLIST"

        /**
         * Intent extra keys. They are private, so the two start functions above are the only way
         * to fill them.
         */
        private const val EXTRAS_PLAYLIST = "EXTRAS_PLAYLIST"
        private const val EXTRAS_CURRENT_ACTION = "EXTRAS_CURRENT_ACTION"
        private const val EXTRAS_IS_DUPLICATE = "EXTRAS_IS_DUPLICATE"
        private const val EXTRAS_PLAYLIST_TYPE = "EXTRAS_PLAYLIST_TYPE"
        private const val EXTRAS_OWNER_PLAYLIST_ID = "EXTRAS_OWNER_PLAYLIST_ID"
        private const val EXTRAS_IS_TEAM_DASHBOARD = "EXTRAS_IS_TEAM_DASHBOARD"
        private const val EXTRAS_IS_FROM_ADD_CONTENT = "EXTRAS_IS_FROM_ADD_CONTENT"
        private const val EXTRAS_PLAYLIST_TEMPLATE = "EXTRAS_PLAYLIST_TEMPLATE"
    }

    /**
     * Set by activityComponent().inject in onCreate before attachView. Any use before onCreate
     * fails because the lateinit is not yet set.
     */
    lateinit var presenter: CreatePlaylistPresenter

    /**
     * Both are set in onCreate before bindUI. Almost every method below reads dataManager for
     * strings and colours.
     */
    private lateinit var dataManager: DataManager
    private lateinit var dialogProgressCustom: DialogProgressCustom

    /**
     * True when a new playlist is made by copying a template rather than from scratch. This
     * changes the visible layout, the button label and the enable rules.
     */
    private var isDuplicatePlaylist = false
    /**
     * When true, finishing paths set RESULT_OK instead of opening the new playlist screen.
     */
    private var isFromAddContent = false
    /**
     * Stores whether the screen started on the type-selection step (type 99). The toolbar home
     * handler uses it to go back to that step instead of closing.
     */
    private var isFromPlaylistForOther: Boolean = false
    private var isTeamDashboard: Boolean = false
    private var playlist: Playlist? = null
    /**
     * 99 means the type is not yet chosen, and the type-selection step is shown. The code sets it
     * to 0 for a personal playlist or 1 for a public one once a choice is made.
     */
    private var playlistType = 99
    /**
     * Sent as the owner in create and duplicate requests. Set to null for public playlists and to
     * the chosen account's id when picking a personal owner for someone else.
     */
    private var playlistOwnerId: Int? = null
    /**
     * False when a template came in with the intent. The template search listener is then never
     * attached, and setDict locks the picker.
     */
    private var isCanSelectTemplate = true
    /**
     * Holds ACTION_NEW_PLAYLIST or ACTION_EDIT_PLAYLIST, or an empty string if the extra is
     * missing, in which case the Next click matches neither branch and does nothing.
     */
    private var currentAction: String = ""
    /**
     * One timer shared by the account search and the template search. Starting a new debounce in
     * either field cancels any search still pending from the other.
     */
    private var timer: Timer? = null

    /**
     * Tags picked for a new playlist or already on an edited one. Their ids go into create and
     * update requests, and setTagListView draws them as chips.
     */
    private var tagSelectedList = arrayListOf<BaseTagType.TagContent>()

    //Playlist List
    private var playlistTemplate: Playlist? = null
    lateinit var playlistTemplateAdapter: PlaylistTemplateAdapter

    /**
     * Paging state for the template dropdown. LoadMore blocks more scroll triggers while a page is
     * in flight, BaseResponseNext holds the server's next page (null when none), and IndexLoading
     * is the list size right after the placeholder was added, or -1 when idle.
     */
    private var isPlaylistTemplateLoadMore = false
    private var playlistTemplateBaseResponseNext: Int? = null
    private var playlistTemplateList = arrayListOf<Playlist?>()
    private var playlistTemplatePageNext = 1
    private var playlistTemplateIndexLoading = -1
    /**
     * Filter sent with each template page request. Null means no filter; the debounced search sets
     * it and a template click resets it.
     */
    var playlistTemplateSearchKeyword: String? = null

    //Playlist Account
    private var isPlaylistAccountLoadMore = false
    private var playlistAccountBaseResponseNext: Int? = null
    private var playlistAccountList = arrayListOf<PlaylistAccount?>()
    private var playlistAccountPageNext = 1
    private var playlistAccountIndexLoading = -1
    /**
     * The account picked as owner of a personal playlist. The Next button stays disabled on the
     * personal choice until this is set.
     */
    var playlistAccountToShare: PlaylistAccount? = null
    var playlistAccountSearchKeyword: String? = null
    lateinit var playlistSelectAccountToShareAdapter: PlaylistSelectAccountToShareAdapter
    /**
     * Radio choice on the type step: 0 for personal, 1 for public, and 99 while neither is set,
     * which keeps Next disabled.
     */
    private var playlistTypeSelected = 99

    /**
     * Hands the adapter the same list object this activity fills, so later addAll calls on that
     * list change what the adapter shows.
     */
    private fun setPlaylistTemplateAdapter() {
        playlistTemplateAdapter.setAdapter(dataManager, playlistTemplateList)
        playlistTemplateAdapter.setListener(this)
    }

    override fun getViewBinding(): ActivityCreatePlaylistBinding =
        ActivityCreatePlaylistBinding.inflate(layoutInflater)

    /**
     * Requests the page in playlistAccountPageNext with the current keyword. The answer arrives in
     * setPlaylistAccountResult, or in showError or showRequestNotSuccess.
     */
    private fun callGetPlaylistAccountList() {
        presenter.callGetPlaylistAccountList(playlistAccountPageNext, playlistAccountSearchKeyword)
    }

    private fun callGetTemplateList() {
        presenter.callGetTemplateList(playlistTemplatePageNext, playlistTemplateSearchKeyword)
    }

    /**
     * Starts the account list over from page 1 and drops any pending load-more. setNextBtn runs
     * again because this is also the path taken right after an account is picked.
     */
    internal fun clearPlaylistAccountListAndReload() {
        playlistAccountPageNext = 1
        isPlaylistAccountLoadMore = false
        playlistAccountIndexLoading = -1
        setNextBtn()
        playlistAccountList.clear()
        callGetPlaylistAccountList()
    }

    /**
     * The template version of the reset above. It runs after each debounced search and after a
     * template is picked, so the dropdown shows the unfiltered first page again.
     */
    internal fun clearPlaylistTemplateListAndReload() {
        playlistTemplatePageNext = 1
        isPlaylistTemplateLoadMore = false
        playlistTemplateIndexLoading = -1
        setNextBtn()
        playlistTemplateList.clear()
        callGetTemplateList()
    }

    /**
     * A missing extras bundle leaves all fields at their defaults, with playlistType at 99.
     */
    private fun getIntentExtras() {
        this.intent.extras?.apply {
            // Bundle.getInt returns 0 when the key is absent, so the edit path gets 0 here, not
            // null.
            playlistOwnerId = getInt(EXTRAS_OWNER_PLAYLIST_ID)

            playlist = getParcelable(EXTRAS_PLAYLIST)

            // An edited playlist's own type wins over the extra. For example, editing a playlist
            // with type 1 gives 1 even though no type extra was sent.
            playlistType = playlist?.playlistType ?: getInt(EXTRAS_PLAYLIST_TYPE)

            isFromAddContent = getBoolean(EXTRAS_IS_FROM_ADD_CONTENT)
            isTeamDashboard = getBoolean(EXTRAS_IS_TEAM_DASHBOARD)
            currentAction = getString(EXTRAS_CURRENT_ACTION) ?: ""
            isDuplicatePlaylist = getBoolean(EXTRAS_IS_DUPLICATE)

            playlistTemplate = getParcelable(EXTRAS_PLAYLIST_TEMPLATE)
            // Computed once. A template chosen later from the dropdown does not change this.
            isCanSelectTemplate = playlistTemplate == null

            isFromPlaylistForOther = playlistType == 99
        }
    }

    /**
     * Called once from bindUI, after setDict has filled the fields. The texts set there do not
     * pass through these watchers, which is why setDict writes the counters itself.
     */
    private fun initListener() {
        getBinding().apply {
            // Updates the "n/200" counter on each edit and re-checks Next, because an empty name
            // disables it in every non-99 branch of setNextBtn.
            edtName.setTextWatcherAfterTextChanged {
                textLimitCharacterName.text = String.format(
                    "%d/%s %s",
                    it?.length ?: 0,
                    "200",
                    dataManager.getDict("character_limit")
                )

                setNextBtn()
            }

            // Only the counter changes here. The description has no effect on whether Next is
            // enabled.
            edtDesc.setTextWatcherAfterTextChanged {
                textLimitCharacterDesc.text = String.format(
                    "%d/%s %s",
                    it?.length ?: 0,
                    "2000",
                    dataManager.getDict("character_limit")
                )
            }

            // The template picker gets its search and focus handlers only when duplicating without
            // a preset template, which matches the locked picker that setDict builds.
            if (isDuplicatePlaylist && isCanSelectTemplate) {
                setSelectPlaylistTemplateListener()
            }

            // The account search and the type radios are wired only when the screen starts on the
            // type step. Going back to that step later through the home button does not wire them
            // again.
            if (playlistType == 99) {
                setSelectAccountToShareListener()
            }
        }
    }

    /**
     * Fires from the scroll listener, which has already checked that
     * playlistAccountBaseResponseNext is not null, so the !! holds.
     */
    private fun onPlaylistAccountLoadMore() {
        this.playlistAccountPageNext = playlistAccountBaseResponseNext!!

        // A null entry acts as the loading row at the bottom of the list, and the adapter is
        // expected to draw nulls as a loading row.
        this.playlistAccountList.add(null)

        // Posting to the RecyclerView defers the insert notice until after the current scroll
        // callback returns.
        getBinding().layoutSelectPlaylistType.rvItemPlaylistAccountList.post {
            playlistSelectAccountToShareAdapter.notifyItemInserted(playlistAccountList.lastIndex)
        }

        // Holds the size after the placeholder was added, so the placeholder sits at this index
        // minus one. With 20 accounts, the null goes to index 20 and this becomes 21.
        this.playlistAccountIndexLoading = playlistAccountList.size
        callGetPlaylistAccountList()
    }

    /**
     * Also called from the error handlers. With -1 it does nothing, so it is safe to call when no
     * load-more is running.
     */
    private fun onPlaylistAccountLoadMoreSuccess() {
        if (playlistAccountIndexLoading != -1) {
            // The new page has already been added after the placeholder in
            // setPlaylistAccountResult, so the placeholder's index is unchanged. In the example
            // above, removeAt(20) takes out the null and leaves the new rows behind the old 20.
            playlistAccountList.removeAt(playlistAccountIndexLoading - 1)
            playlistSelectAccountToShareAdapter.addAll(playlistAccountList)
            // Clearing the flag lets the scroll listener ask for the next page again.
            this.isPlaylistAccountLoadMore = false
            this.playlistAccountIndexLoading = -1
        }
    }

    /**
     * Same placeholder flow as onPlaylistAccountLoadMore, applied to the template list and its
     * RecyclerView.
     */
    private fun onPlaylistTemplateLoadMore() {
        this.playlistTemplatePageNext = playlistTemplateBaseResponseNext!!

        this.playlistTemplateList.add(null)

        getBinding().rvItemPlaylistTemplateList.post {
            playlistTemplateAdapter.notifyItemInserted(playlistTemplateList.lastIndex)
        }

        this.playlistTemplateIndexLoading = playlistTemplateList.size
        callGetTemplateList()
    }

    /**
     * Called on success, error and non-success answers alike, so the template loading row is
     * always removed and paging can resume.
     */
    private fun onPlaylistTemplateLoadMoreSuccess() {
        if (playlistTemplateIndexLoading != -1) {
            playlistTemplateList.removeAt(playlistTemplateIndexLoading - 1)
            playlistTemplateAdapter.addAll(playlistTemplateList)
            this.isPlaylistTemplateLoadMore = false
            this.playlistTemplateIndexLoading = -1
        }
    }

    /**
     * Sets the label and click action of the main button. It is called again when going back to
     * the type step so the label fits the mode. Setting a click listener makes the view clickable
     * again, so setNextBtn must run afterwards to apply the enable rules.
     */
    private fun setBottomLayout(): TextViewCustom {
        getBinding().apply {
            btnNext.apply {
                setTextColorExt(R.color.white)
                isAllCaps = false
                // Edit always shows "save". Otherwise the type step shows "next", duplicating
                // shows "duplicate", and a plain create shows "next".
                text = if (this@CreatePlaylistActivity.currentAction == ACTION_EDIT_PLAYLIST) {
                    dataManager.getDict("save")
                } else {
                    when {
                        playlistType == 99 -> dataManager.getDict("next")
                        isDuplicatePlaylist -> dataManager.getDict("duplicate")
                        else -> dataManager.getDict("next")
                    }
                }
                // The values are read when the button is pressed, not when the listener is set, so
                // the latest text and tags are sent.
                setOnClickListener {
                    val name: String = edtName.text?.trim()?.toString() ?: ""
                    val desc: String = edtDesc.text?.trim()?.toString() ?: ""
                    val list = ArrayList<Int>()
                    // A tag without an id is sent as 0.
                    tagSelectedList.forEach { item ->
                        list.add(item.id ?: 0)
                    }

                    when {
                        // Keeps the playlist's current isMixedImage value. The success answer
                        // comes back in onUpdatePlaylistSuccess.
                        this@CreatePlaylistActivity.currentAction == ACTION_EDIT_PLAYLIST -> {
                            this@CreatePlaylistActivity.presenter.callUpdateLearningPlayList(
                                playlist!!.id,
                                UpdatePlaylistRequest(
                                    name,
                                    desc,
                                    list,
                                    playlist!!.isMixedImage
                                )
                            )
                        }
                        this@CreatePlaylistActivity.currentAction == ACTION_NEW_PLAYLIST -> {

                            // On the type step, the button only moves the form forward, and
                            // nothing is sent to the server.
                            if (playlistType == 99) {
                                // Personal: becomes type 0, owned by the picked account. The !!
                                // relies on setNextBtn keeping the button unclickable until an
                                // account is picked. The toolbar, warning text, layout and label
                                // are then refreshed for the new type.
                                if (playlistTypeSelected == 0) {
                                    this@CreatePlaylistActivity.playlistType = 0
                                    this@CreatePlaylistActivity.playlistOwnerId =
                                        this@CreatePlaylistActivity.playlistAccountToShare!!.id
                                    this@CreatePlaylistActivity.setDuplicateWarningDict()
                                    this@CreatePlaylistActivity.setToolsBarDict()
                                    this@CreatePlaylistActivity.setViewVisible()
                                    btnNext.text = if (isDuplicatePlaylist) {
                                        dataManager.getDict("duplicate")
                                    } else {
                                        dataManager.getDict("next")
                                    }
                                    this@CreatePlaylistActivity.setNextBtn()
                                } else if (playlistTypeSelected == 1) {
                                    // Public needs confirmation first. The switch to type 1
                                    // happens in onDialogAlertNewConfirmButtonClicked, and
                                    // cancelling leaves the type step as it is.
                                    DialogNewAlertCustom2(
                                        dataManager.getDict("playlist_type"),
                                        String.format(
                                            "%s <br><br>%s",
                                            dataManager.getDict("warning_select_public_type"),
                                            dataManager.getDict("warning_change_playlist_public_type")
                                        ),
                                        dataManager.getDict("confirm"),
                                        dataManager.getDict("cancel"),
                                        this@CreatePlaylistActivity
                                    ).run {
                                        this.show(
                                            supportFragmentManager,
                                            DialogNewAlertCustom2::class.java.name
                                        )
                                    }
                                }
                            } else {
                                // A public playlist is sent without an owner. The last argument of
                                // both requests is true only for type 1.
                                if (playlistType == 1) {
                                    playlistOwnerId = null
                                }

                                // If no template is set, the duplicate click sends nothing;
                                // setNextBtn also keeps the button disabled in that case.
                                if (this@CreatePlaylistActivity.isDuplicatePlaylist) {
                                    if (this@CreatePlaylistActivity.playlistTemplate != null) {
                                        this@CreatePlaylistActivity.presenter.callCreateLearningPlaylistByDuplicate(
                                            DuplicatePlaylistRequest(
                                                name,
                                                desc,
                                                playlistType,
                                                this@CreatePlaylistActivity.playlistTemplate!!.id,
                                                playlistOwnerId,
                                                playlistType == 1
                                            )
                                        )
                                    }
                                } else {
                                    // Sends the selected tag ids with the plain create. The
                                    // duplicate request above sends none. Success comes back in
                                    // onCreatePlaylistSuccess.
                                    this@CreatePlaylistActivity.presenter.callCreateLearningPlaylist(
                                        CreatePlaylistRequest(
                                            name,
                                            desc,
                                            this@CreatePlaylistActivity.playlistOwnerId,
                                            playlistType,
                                            list,
                                            playlistType == 1
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        return getBinding().btnNext
    }

    /**
     * Fills labels, hints and prefilled values. It runs before initListener, so the setText calls
     * here do not pass through the counter watchers; each counter is therefore written by hand
     * right after.
     */
    private fun setDict() {
        getBinding().apply {
            tvTitleSelectPlaylist.apply {
                text = dataManager.getDict("select_learning_playlist")
            }

            edtSelectPlaylist.apply {
                hint = String.format(
                    dataManager.getDict("select_xx"),
                    dataManager.getDict("learning_playlist")
                )
            }

            // The 2 and R.color.divider stroke values are reused for every bordered input below.
            backgroundSelectPlaylist.setColorStrokeGradientDrawableExt(
                2,
                R.color.divider
            )

            tvTitleName.apply {
                text = String.format(
                    dataManager.getDict("xx_name"),
                    dataManager.getDict("learning_playlist")
                )
            }

            edtName.apply {
                hint = String.format(
                    dataManager.getDict("input_xx_name"),
                    dataManager.getDict("learning_playlist").lowercase(Locale.getDefault())
                )
                setColorStrokeGradientDrawableExt(2, R.color.divider)
                // Prefills the name when editing. A null playlist gives a null text, so the field
                // stays empty.
                setText(playlist?.name)
            }

            // Counts the prefilled name, or 0 with no playlist. For example, "Sales" gives "5/200"
            // followed by the dictionary's limit word.
            textLimitCharacterName.text = String.format(
                "%d/%s %s",
                playlist?.name?.length ?: 0,
                "200",
                dataManager.getDict("character_limit")
            )

            tvTitleDesc.apply {
                text = dataManager.getDict("description")
            }

            edtDesc.apply {
                hint = String.format(
                    dataManager.getDict("input_xx"),
                    dataManager.getDict("description").lowercase(Locale.getDefault())
                )
                setColorStrokeGradientDrawableExt(2, R.color.divider)
                setText(playlist?.desc)
            }

            textLimitCharacterDesc.text = String.format(
                "%d/%s %s",
                playlist?.desc?.length ?: 0,
                "2000",
                dataManager.getDict("character_limit")
            )

            btnBottomCancel.apply {
                text = dataManager.getDict("cancel")
                setOnClickListener {
                    onBackPressed()
                }
            }

            tvTitleTag.apply {
                text = dataManager.getDict("tag")
            }

            layoutTag.setColorStrokeGradientDrawableExt(2, R.color.divider)
            layoutTag.setOnClickListener {
                SelectTagActivity.startActivity(
                    this@CreatePlaylistActivity,
                    tagSelectedList,
                    isAlwaysShowDoneBtn = true
                )
            }

            layoutSelectPlaylistType.apply {
                tvTitleSelectPlaylistType.text = dataManager.getDict("select_playlist_type")

                edtSelectAccountToShare.hint = dataManager.getDict("select_user")

                tvTitlePersonal.text = dataManager.getDict("personal")
                tvPersonalDescription.text = dataManager.getDict("personal_type_desc")
                tvTitlePublic.text = dataManager.getDict("public")
                tvPublicDescription.text = dataManager.getDict("public_type_desc")

                tvSelectPersonal.text = dataManager.getDict("select_user_to_be_playlist_owner")
                // Colours a single "*" with the DataManager red and appends it, marking owner
                // selection as required.
                val span = SpannableString("*")
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor(dataManager.getRedColor())),
                    0,
                    span.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                layoutSelectPlaylistType.tvSelectPersonal.append(span)
            }

            // A preset template fills the name and description, and the counters are recomputed
            // from the fields. The picker is then locked: it cannot take focus, its dropdown icon
            // is hidden, and its background is dimmed to half alpha.
            playlistTemplate?.also {
                edtName.setText(it.name)
                textLimitCharacterName.text = String.format(
                    "%d/%s %s",
                    edtName.text?.length ?: 0,
                    "200",
                    dataManager.getDict("character_limit")
                )
                edtDesc.setText(it.desc ?: "")
                textLimitCharacterDesc.text = String.format(
                    "%d/%s %s",
                    edtDesc.text?.length ?: 0,
                    "2000",
                    dataManager.getDict("character_limit")
                )
                edtSelectPlaylist.apply {
                    setText(it.name)
                    isClickable = false
                    isCursorVisible = false
                    isFocusable = false
                    isFocusableInTouchMode = false
                }
                icDropDown.visibility = View.GONE
                backgroundSelectPlaylist.alpha = 0.5f
            }

        }
    }

    /**
     * Chooses the warning under the form for duplicate mode. Type 1 gets the public warning; a
     * personal copy owned by the current user gets the self warning; a personal copy for any other
     * owner, including a null owner, gets the warning for others.
     */
    private fun setDuplicateWarningDict() {
        getBinding().apply {
            tvPlaylistDescription.text = if (playlistType == 1) {
                String.format(
                    "%s %s",
                    dataManager.getDict("warning_user_duplicate_public"),
                    dataManager.getDict("duplicate_general_info")
                )
            } else if (this@CreatePlaylistActivity.playlistOwnerId == dataManager.getUserId()) {
                String.format(
                    "%s %s %s",
                    dataManager.getDict("warning_user_personal_duplicate"),
                    dataManager.getDict("update_not_affect"),
                    dataManager.getDict("duplicate_general_info")
                )
            } else {
                String.format(
                    "%s %s",
                    dataManager.getDict("warning_personal_duplicate_for_others"),
                    dataManager.getDict("update_not_affect")
                )
            }
        }
    }

    /**
     * Sole place that enables or disables Next. It sets the tint and clickability together and
     * must run after any change to type, choice, account, template, name or tags.
     */
    private fun setNextBtn() = getBinding().btnNext.apply {
        // Type step: personal needs a picked account, public is always allowed, and no choice at
        // all (99) keeps it disabled.
        if (playlistType == 99) {
            if (playlistTypeSelected == 0) {
                if (playlistAccountToShare == null) {
                    setBackgroundTintListExt(dataManager.buttonDisableColor)
                    this.isClickable = false
                } else {
                    setBackgroundTintListExt(dataManager.primaryColor)
                    this.isClickable = true
                }
            } else if (playlistTypeSelected == 1) {
                setBackgroundTintListExt(dataManager.primaryColor)
                this.isClickable = true
            } else {
                setBackgroundTintListExt(dataManager.buttonDisableColor)
                this.isClickable = false
            }
        } else if (this@CreatePlaylistActivity.isDuplicatePlaylist) {
            // Duplicate needs a non-empty name and a chosen template. The name is not trimmed
            // here, so a name of only spaces still enables the button.
            if (getBinding().edtName.text.toString() == "" || this@CreatePlaylistActivity.playlistTemplate == null) {
                setBackgroundTintListExt(dataManager.buttonDisableColor)
                this.isClickable = false
            } else {
                setBackgroundTintListExt(dataManager.primaryColor)
                this.isClickable = true
            }
        } else {
            //Create new playlist
            if (dataManager.tagMaterialIsRequired) {
                // Plain create always needs a name, and needs at least one tag when DataManager
                // marks tags as required.
                if (getBinding().edtName.text.toString() == ""
                    || this@CreatePlaylistActivity.tagSelectedList.isEmpty()
                ) {
                    setBackgroundTintListExt(dataManager.buttonDisableColor)
                    this.isClickable = false
                } else {
                    setBackgroundTintListExt(dataManager.primaryColor)
                    this.isClickable = true
                }
            } else {
                if (getBinding().edtName.text.toString() == "") {
                    setBackgroundTintListExt(dataManager.buttonDisableColor)
                    this.isClickable = false
                } else {
                    setBackgroundTintListExt(dataManager.primaryColor)
                    this.isClickable = true
                }
            }
        }
    }

    /**
     * Reset on every page-1 answer, so each reload re-binds the adapter to the same cleared list.
     */
    private fun setPlaylistAccountAdapter() {
        playlistSelectAccountToShareAdapter.setAdapter(dataManager, playlistAccountList)
        playlistSelectAccountToShareAdapter.setListener(this)
    }

    /**
     * Set up again on each page-1 answer, which builds a new layout manager and adds the scroll
     * listener each time.
     */
    private fun setPlaylistAccountRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        getBinding().layoutSelectPlaylistType.rvItemPlaylistAccountList.apply {
            layoutManager = linearLayoutManager
            adapter = playlistSelectAccountToShareAdapter

            // Loads more only when no page is in flight and the server gave a next page, along
            // with the position checks on the two values the listener passes.
            setScrollListenerLoadmore(linearLayoutManager) { first, last ->
                if (!this@CreatePlaylistActivity.isPlaylistAccountLoadMore && first <= (last + 1) && first != 0 && last != -1 && this@CreatePlaylistActivity.playlistAccountBaseResponseNext != null) {
                    // The flag is set right after the call so further scroll events are ignored
                    // until onPlaylistAccountLoadMoreSuccess clears it.
                    this@CreatePlaylistActivity.onPlaylistAccountLoadMore()
                    this@CreatePlaylistActivity.isPlaylistAccountLoadMore = true
                }
            }
        }
    }

    /**
     * Template twin of setPlaylistAccountRecyclerView, with the same trigger rules and flag
     * handling.
     */
    private fun setPlaylistTemplateRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        getBinding().rvItemPlaylistTemplateList.apply {
            layoutManager = linearLayoutManager
            adapter = playlistTemplateAdapter

            setScrollListenerLoadmore(linearLayoutManager) { first, last ->
                if (!this@CreatePlaylistActivity.isPlaylistTemplateLoadMore && first <= (last + 1) && first != 0 && last != -1 && this@CreatePlaylistActivity.playlistTemplateBaseResponseNext != null) {
                    this@CreatePlaylistActivity.onPlaylistTemplateLoadMore()
                    this@CreatePlaylistActivity.isPlaylistTemplateLoadMore = true
                }
            }
        }
    }

    /**
     * Wires the owner search, the dropdown opening, and the personal and public radios for the
     * type step.
     */
    private fun setSelectAccountToShareListener() {
        getBinding().layoutSelectPlaylistType.apply {
            // Debounce: each change cancels the previous timer and schedules a new one. Only text
            // that stays unchanged for DELAY ms triggers a reload with that keyword.
            edtSelectAccountToShare.setTextWatcherAfterTextChanged {
                runOnUiThread {
                    timer?.cancel()
                    timer = Timer().apply {
                        // Search accounts once typing has paused
                        schedule(object : TimerTask() {
                            // TimerTask runs on the timer's own background thread, so the reload
                            // is posted back to the UI thread.
                            override fun run() {
                                runOnUiThread {
                                    playlistAccountSearchKeyword = it?.toString()
                                    clearPlaylistAccountListAndReload()
                                }
                            }
                        }, DELAY)
                    }
                }
            }

            // Focusing or tapping the field opens the dropdown. dispatchTouchEvent closes it on a
            // tap elsewhere.
            edtSelectAccountToShare.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    emptyViewPlaylistAccount.visibility = View.VISIBLE
                }
            }

            backgroundSelectAccountToShare.setOnClickListener {
                emptyViewPlaylistAccount.visibility = View.VISIBLE
            }

            // Choosing personal unchecks public, shows the owner picker and re-checks Next.
            // Unchecking hides the picker.
            radioBtnPersonal.apply {
                setButtonTintListExt(dataManager.primaryColor)
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        radioBtnPublic.isChecked = false
                        layoutDropDownSelectPersonToShare.visibility = View.VISIBLE
                        this@CreatePlaylistActivity.playlistTypeSelected = 0
                        this@CreatePlaylistActivity.setNextBtn()
                    } else {
                        layoutDropDownSelectPersonToShare.visibility = View.GONE
                    }
                }
            }

            // Tapping anywhere on the personal row selects it.
            layoutPersonal.setOnClickListener {
                radioBtnPersonal.isChecked = true
                radioBtnPublic.isChecked = false
            }

            // When public playlists are off, the public radio is greyed and made unclickable, and
            // no listener is set. Only personal can be chosen then.
            if (dataManager.userGeneratedPublicPlaylistIsEnabled) {
                radioBtnPublic.apply {
                    setButtonTintListExt(dataManager.primaryColor)
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            radioBtnPersonal.isChecked = false
                            this@CreatePlaylistActivity.playlistTypeSelected = 1
                            this@CreatePlaylistActivity.setNextBtn()
                        }
                    }
                }

                layoutPublic.setOnClickListener {
                    radioBtnPersonal.isChecked = false
                    radioBtnPublic.isChecked = true
                }
            } else {
                tvTitlePublic.setTextColorExt(dataManager.buttonDisableColor)
                tvPublicDescription.setTextColorExt(dataManager.buttonDisableColor)
                radioBtnPublic.apply {
                    setButtonTintListExt(dataManager.buttonDisableColor)
                    isClickable = false
                }
            }

            // Checked last, after the listeners are attached, so the check-change listener runs
            // and sets playlistTypeSelected to 0 and shows the owner picker.
            radioBtnPersonal.isChecked = true
        }
    }

    /**
     * Template search works like the account search, including the shared timer and DELAY
     * debounce, and opens the template dropdown on focus or tap.
     */
    private fun setSelectPlaylistTemplateListener() {
        getBinding().apply {
            edtSelectPlaylist.setTextWatcherAfterTextChanged {
                runOnUiThread {
                    timer?.cancel()
                    timer = Timer().apply {
                        // Search templates once typing has paused
                        schedule(object : TimerTask() {
                            override fun run() {
                                runOnUiThread {
                                    playlistTemplateSearchKeyword = it?.toString()
                                    clearPlaylistTemplateListAndReload()
                                }
                            }
                        }, DELAY)
                    }
                }
            }

            edtSelectPlaylist.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    emptyViewPlaylistTemplate.visibility = View.VISIBLE
                }
            }

            backgroundSelectPlaylist.setOnClickListener {
                emptyViewPlaylistTemplate.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shown only for a plain create (setViewVisible). It hides the whole tag section when
     * DataManager turns tag display off.
     */
    private fun setTagLayout() {
        getBinding().apply {
            if (dataManager.tagMaterialIsDisplay) {
                if (dataManager.tagMaterialIsRequired) {
                    iconTagRequire.visibility = View.VISIBLE
                } else {
                    iconTagRequire.visibility = View.GONE
                }

                // When editing a playlist that already has tags, those tags are adopted as the
                // selection and drawn as chips. Otherwise the empty-state hint is shown.
                if (playlist?.tagList.isNullOrEmpty().not()) {
                    tvTagSelect.visibility = View.GONE
                    layoutFlexboxItemTag.visibility = View.VISIBLE
                    tagSelectedList = playlist?.tagList ?: arrayListOf()
                    setTagListView()
                } else {
                    tvTagSelect.visibility = View.VISIBLE
                    layoutFlexboxItemTag.visibility = View.GONE
                    tvTagSelect.hint = String.format(
                        dataManager.getDict("input_xx"),
                        dataManager.getDict("tag")
                    )
                }
            } else {
                layoutLearningPlaylistTag.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the chip row from tagSelectedList: old chips are removed first so nothing is
     * duplicated, and then one inflated chip is added per tag in list order.
     */
    private fun setTagListView() {
        getBinding().apply {
            layoutFlexboxItemTag.apply {
                visibility = View.VISIBLE
                removeAllViews()
            }

            tagSelectedList.forEach {
                val binding =
                    ViewTagForSelectBinding.inflate(layoutInflater)
                binding.apply {
                    tvTagName.text = it.name
                    tvTagName.setTextColorExt(R.color.hsBlack3)
                    tvTagName.setBackgroundResource(R.drawable.border_light_gray)
                }

                layoutFlexboxItemTag.addView(binding.root)
            }
        }
    }

    /**
     * Sets the toolbar colour and title from the mode: edit or new or duplicate, with public for
     * type 1 and personal for any other type, or the plain type-step title for type 99.
     */
    private fun setToolsBarDict() {
        getBinding().toolBarLearningPlaylist.apply {
            setBackgroundColorExt(dataManager.headerBackgroundColor)
        }

        // Declared without a value and assigned once in each branch. The type-99 branch never
        // needs dictTypeText.
        val dictTypeText: String
        val dictAction: String
        if (this.currentAction == ACTION_EDIT_PLAYLIST) {
            dictTypeText = if (playlistType == 1) {
                "public_playlist"
            } else {
                "personal_playlist"
            }
            dictAction = String.format(
                dataManager.getDict("edit_xx"),
                dataManager.getDict(dictTypeText)
            )
        } else {
            if (playlistType == 99) {
                dictAction = dataManager.getDict("playlist_type")
            } else {
                if (isDuplicatePlaylist) {
                    dictTypeText = if (playlistType == 1) {
                        "public_playlist"
                    } else {
                        "personal_playlist"
                    }
                    dictAction = String.format(
                        dataManager.getDict("duplicate_xx"),
                        dataManager.getDict(dictTypeText)
                    )
                } else {
                    dictTypeText = if (playlistType == 1) {
                        "public_playlist"
                    } else {
                        "personal_playlist"
                    }
                    dictAction = String.format(
                        dataManager.getDict("new_xx"),
                        dataManager.getDict(dictTypeText)
                    )
                }
            }
        }

        val toolBar = getBinding().toolBarLearningPlaylist
        val tvTitle = getBinding().tvTitle
        // dictAction is already a looked-up string, and it is passed through getDict once more
        // before reaching the toolbar.
        val newText = dataManager.getDict(dictAction)

        // setToolBarHome comes from the base activity and gets the toolbar, its title view, the
        // text and dataManager.
        setToolBarHome(toolBar, tvTitle, newText, dataManager)
    }

    /**
     * Switches between the type step and the form, and within the form between duplicate mode
     * (template picker and warning) and plain create (tags).
     */
    private fun setViewVisible() {
        getBinding().apply {
            if (playlistType == 99) {
                layoutSelectPlaylistType.root.visibility = View.VISIBLE
                layoutInputPlaylistName.visibility = View.GONE
            } else {
                layoutSelectPlaylistType.root.visibility = View.GONE
                layoutInputPlaylistName.visibility = View.VISIBLE

                // The duplicate warning is refreshed here because playlistOwnerId or playlistType
                // may have just changed on the type step.
                if (isDuplicatePlaylist) {
                    layoutSelectPlaylist.visibility = View.VISIBLE
                    layoutLearningPlaylistTag.visibility = View.GONE
                    tvPlaylistDescription.visibility = View.VISIBLE
                    setDuplicateWarningDict()
                } else {
                    layoutSelectPlaylist.visibility = View.GONE
                    layoutLearningPlaylistTag.visibility = View.VISIBLE
                    tvPlaylistDescription.visibility = View.GONE
                    setTagLayout()
                }
            }
        }
    }

    /**
     * Order matters: layout visibility first, then strings and prefills, then listeners that must
     * not see the prefills, then the button label and listener, and setNextBtn last because
     * setting the listener makes the button clickable.
     */
    override fun bindUI() {
        setViewVisible()
        setToolsBarDict()
        setDict()
        initListener()
        setBottomLayout()
        setNextBtn()
    }

    /**
     * Closes an open dropdown when a finger lifts outside both the dropdown and its input field.
     * It then clears focus and hides the keyboard. The event is always passed on to super, so the
     * tap still reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        getBinding().apply {
            if (event.action == MotionEvent.ACTION_UP) {
                // The template dropdown is checked first. The account dropdown is checked only
                // when the template one is not visible.
                if (emptyViewPlaylistTemplate.visibility == View.VISIBLE) {
                    val rectPlaylistTemplateView = Rect()
                    val rectPlaylistTemplateBackground = Rect()

                    emptyViewPlaylistTemplate.getGlobalVisibleRect(rectPlaylistTemplateView)
                    backgroundSelectPlaylist.getGlobalVisibleRect(
                        rectPlaylistTemplateBackground
                    )

                    // Uses raw screen coordinates against getGlobalVisibleRect results, which are
                    // also in screen coordinates.
                    if (!rectPlaylistTemplateView.contains(
                            event.rawX.toInt(),
                            event.rawY.toInt()
                        ) &&
                        !rectPlaylistTemplateBackground.contains(
                            event.rawX.toInt(),
                            event.rawY.toInt()
                        )
                    ) {
                        edtSelectPlaylist.apply {
                            clearFocus()
                            InputMethodUtils.hideSoftKeyboard(this@CreatePlaylistActivity, edtSelectPlaylist)
                        }
                        emptyViewPlaylistTemplate.visibility = View.GONE
                    }
                } else if (layoutSelectPlaylistType.emptyViewPlaylistAccount.visibility == View.VISIBLE) {
                    // Same outside-tap check as above, applied to the account dropdown and its
                    // search field.
                    val rectPlaylistTemplateView = Rect()
                    val rectPlaylistTemplateBackground = Rect()

                    layoutSelectPlaylistType.emptyViewPlaylistAccount.getGlobalVisibleRect(
                        rectPlaylistTemplateView
                    )
                    layoutSelectPlaylistType.backgroundSelectAccountToShare.getGlobalVisibleRect(
                        rectPlaylistTemplateBackground
                    )

                    if (!rectPlaylistTemplateView.contains(
                            event.rawX.toInt(),
                            event.rawY.toInt()
                        ) &&
                        !rectPlaylistTemplateBackground.contains(
                            event.rawX.toInt(),
                            event.rawY.toInt()
                        )
                    ) {
                        layoutSelectPlaylistType.edtSelectAccountToShare.apply {
                            clearFocus()
                            InputMethodUtils.hideSoftKeyboard(this@CreatePlaylistActivity, this)
                        }
                        layoutSelectPlaylistType.emptyViewPlaylistAccount.visibility = View.GONE
                    }
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }

    /**
     * Closes the full-screen progress dialog. The paged lists use their own empty views instead.
     */
    override fun hideLoading() {
        dialogProgressCustom.dismissDialog()
    }

    /**
     * First fetch after bindUI. Templates are fetched whenever duplicating, even with a preset
     * template, and accounts only on the type step.
     */
    override fun loadData() {
        if (isDuplicatePlaylist) {
            callGetTemplateList()
        }

        if (playlistType == 99) {
            callGetPlaylistAccountList()
        }
    }

    /**
     * Picking an owner clears the search and reloads the full list for next time, closes the
     * dropdown and shows the name.
     */
    override fun onAccountItemClickListener(playlistAccount: PlaylistAccount) {
        getBinding().layoutSelectPlaylistType.also {
            it.edtSelectAccountToShare.clearFocus()
            this.playlistAccountSearchKeyword = null
            this.playlistAccountToShare = playlistAccount

            clearPlaylistAccountListAndReload()

            it.emptyViewPlaylistAccount.visibility = View.GONE

            // setText fires the search watcher, which schedules a debounced search for this name.
            // Cancelling the timer right after stops that search.
            it.edtSelectAccountToShare.setText(
                String.format(
                    "%s %s",
                    playlistAccount.firstName,
                    playlistAccount.lastName
                )
            )
            timer?.cancel()
            setNextBtn()
            InputMethodUtils.hideSoftKeyboard(
                this@CreatePlaylistActivity,
                it.edtSelectAccountToShare
            )
        }
    }

    /**
     * The tag picker's answer replaces the whole selection, and a missing list counts as empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 18 with RESULT_OK is handled here.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            data?.also {
                tagSelectedList =
                    it.getParcelableArrayListExtra(
                        "KEY_SELECTED_TAG_LIST"
                    )
                        ?: arrayListOf<BaseTagType.TagContent>()
                // The enable rules are re-checked because required tags can block Next.
                setNextBtn()
                if (tagSelectedList.isNotEmpty()) {
                    getBinding().tvTagSelect.visibility = View.GONE
                } else {
                    getBinding().apply {
                        tvTagSelect.visibility = View.VISIBLE
                        layoutFlexboxItemTag.visibility = View.GONE
                        tvTagSelect.hint = String.format(
                            dataManager.getDict("input_xx"),
                            dataManager.getDict("tag")
                        )
                    }
                }
                // Runs in both cases, so an empty selection clears any old chips.
                setTagListView()
            }
        }
    }

    /**
     * RESULT_OK tells a caller from the add-content flow to refresh, even when nothing was
     * created.
     */
    override fun onBackPressed() {
        if (isFromAddContent) {
            setResult(Activity.RESULT_OK)
        }

        super.onBackPressed()
    }

    /**
     * Injection and dataManager come before getIntentExtras and bindUI because the UI setup reads
     * both. Extras must also be read before bindUI, since nearly every method branches on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent().inject(this)
        presenter.attachView(this)

        this.dataManager = dataManagerUtils.getDataManager()
        this.dialogProgressCustom = DialogProgressCustom(this)

        getIntentExtras()

        bindUI()
        loadData()
    }

    /**
     * A caller from add-content only gets RESULT_OK. Otherwise the new playlist's screen opens
     * before this one finishes.
     */
    override fun onCreatePlaylistSuccess(playlist: Playlist) {
        if (isFromAddContent) {
            this.setResult(Activity.RESULT_OK)
        } else {
            LearningPlaylistActivity.startPlaylistActivity(this, playlist.id, true)
        }

        this.finish()
    }

    /**
     * Cancelling the timer stops a pending search from reaching a destroyed activity. The
     * presenter is detached before the base teardown.
     */
    override fun onDestroy() {
        timer?.cancel()
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Cancelling leaves the type step unchanged.
     */
    override fun onDialogAlertNewCancelButtonClicked() {

    }

    /**
     * Confirms the public choice by switching to type 1, then refreshes the warning, toolbar,
     * layout and label as the personal path does. Next is re-checked last.
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        this.playlistType = 1
        setDuplicateWarningDict()
        setToolsBarDict()
        setViewVisible()
        getBinding().btnNext.text =
            if (isDuplicatePlaylist) dataManager.getDict("duplicate") else dataManager.getDict(
                "next"
            )
        setNextBtn()
    }

    /**
     * The toolbar back arrow steps back from the form to the type step when the screen started
     * there. In any other case it acts as the system back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (isFromPlaylistForOther && playlistType != 99) {
                playlistType = 99
                setViewVisible()
                setToolsBarDict()
                // setBottomLayout is re-run to restore the type-step label, and setNextBtn then
                // reapplies the enable rules for the current radio choice.
                setBottomLayout()
                setNextBtn()
            } else {
                onBackPressed()
            }
        }
        // The base class also handles this item after the branch above.
        return super.onOptionsItemSelected(item)
    }

    //Select Playlist Template
    override fun onTemplateItemClickListener(playlist: Playlist) {
        // Picking a template resets its search and reloads the dropdown, closes it, and copies the
        // template's name and description into the form.
        getBinding().apply {
            edtSelectPlaylist.apply {
                clearFocus()
                this@CreatePlaylistActivity.playlistTemplateSearchKeyword = null
                this@CreatePlaylistActivity.playlistTemplate = playlist

                clearPlaylistTemplateListAndReload()

                emptyViewPlaylistTemplate.visibility = View.GONE

                // This setText fires the template search watcher, and the cancel right after stops
                // the debounced search it scheduled.
                setText(playlist.name)
                this@CreatePlaylistActivity.timer?.cancel()
            }
            edtName.setText(playlist.name)
            edtDesc.setText(playlist.desc)
            setNextBtn()
            InputMethodUtils.hideSoftKeyboard(this@CreatePlaylistActivity, edtSelectPlaylist)
        }
    }

    /**
     * Finishes with result code 12 instead of RESULT_OK, and the edited playlist is not passed
     * back.
     */
    override fun onUpdatePlaylistSuccess(playlist: Playlist) {
        setResult(12)
        this.finish()
    }

    /**
     * The list's own loading and content states change only for page 1. Later pages use the null
     * placeholder row instead.
     */
    override fun playlistAccountListHideLoading() {
        runOnUiThread {
            if (playlistAccountPageNext == 1) {
                getBinding().layoutSelectPlaylistType.emptyViewPlaylistAccount.showContent()
            }
        }
    }

    override fun playlistAccountListShowLoading() {
        runOnUiThread {
            if (playlistAccountPageNext == 1) {
                getBinding().layoutSelectPlaylistType.emptyViewPlaylistAccount.showLoading()
            }
        }
    }

    override fun playlistTemplateListHideLoading() {
        runOnUiThread {
            if (this@CreatePlaylistActivity.playlistTemplatePageNext == 1) {
                this@CreatePlaylistActivity.getBinding().emptyViewPlaylistTemplate.showContent()
            }
        }
    }

    override fun playlistTemplateListShowLoading() {
        runOnUiThread {
            if (this@CreatePlaylistActivity.playlistTemplatePageNext == 1) {
                this@CreatePlaylistActivity.getBinding().emptyViewPlaylistTemplate.showLoading()
            }
        }
    }

    /**
     * Stores the next-page number, with null ending paging, and appends this page. The results are
     * turned into a JSON string and parsed with Gson as a list of PlaylistAccount.
     */
    override fun setPlaylistAccountResult(baseResponseList: BaseResponseList) {
        this@CreatePlaylistActivity.playlistAccountBaseResponseNext = baseResponseList.next
        playlistAccountList.addAll(
            Gson().fromJson<Collection<PlaylistAccount>>(
                JSONArray(baseResponseList.results).toString(),
                object : TypeToken<List<PlaylistAccount>>() {}.type
            )
        )

        // Page 1 needs the adapter and RecyclerView set up. Later pages only need the placeholder
        // removed and the adapter refreshed.
        if (playlistAccountPageNext == 1) {
            setPlaylistAccountAdapter()
            setPlaylistAccountRecyclerView()
        } else {
            onPlaylistAccountLoadMoreSuccess()
        }
    }

    /**
     * Same flow as setPlaylistAccountResult, for the template dropdown.
     */
    override fun setPlaylistTemplateResult(baseResponseList: BaseResponseList) {
        this@CreatePlaylistActivity.playlistTemplateBaseResponseNext = baseResponseList.next
        playlistTemplateList.addAll(
            Gson().fromJson<Collection<Playlist>>(
                JSONArray(baseResponseList.results).toString(),
                object : TypeToken<List<Playlist>>() {}.type
            )
        )

        if (playlistTemplatePageNext == 1) {
            setPlaylistTemplateAdapter()
            setPlaylistTemplateRecyclerView()
        } else {
            onPlaylistTemplateLoadMoreSuccess()
        }
    }

    /**
     * Logs the error, then clears any loading rows in both lists so scrolling can retry, and
     * passes the error to ServiceResult for the user-facing handling.
     */
    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        onPlaylistAccountLoadMoreSuccess()
        onPlaylistTemplateLoadMoreSuccess()
        ServiceResult.onThrowableException(this, error)
    }

    /**
     * Shows the progress dialog; hideLoading closes it.
     */
    override fun showLoading() {
        dialogProgressCustom.showDialog()
    }

    /**
     * Same cleanup as showError, then ServiceResult shows the alert for this response code.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        onPlaylistAccountLoadMoreSuccess()
        onPlaylistTemplateLoadMoreSuccess()
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }
}
