/*
 * Lets the user set how a playlist is shared: unpublished, published to everyone, or published
 * only to chosen accounts. It works as two screens in one activity: the first picks the mode, and
 * the add-viewer screen picks accounts from a paged, searchable suggestion list. The presenter
 * reports back through the view callbacks: setPlaylistPublishStatus, setAccountSuggestionList,
 * onCallDataInAddViewerPageSuccess and onUpdatePublishStatusSuccess. Two shared fields drive the
 * flow: publishType sets what the bottom button does and pageType sets which screen shows. The
 * suggestion list keeps its paging state in fields and uses a null entry as the loading row.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogBottomPlaylist
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.ContentPeriodPublish
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistPublishStatus
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistPublishStatus
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityShareToLearnBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.PlaylistSelectAccountToShareAdapter
import com.talsazo.hrd.util.InputMethodUtils
import com.talsazo.hrd.util.NetWorkUtils
import logging2.Logger
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Acts as the presenter's view, and also handles callbacks from the confirm dialog, the
 * publish/unpublish bottom sheet and the suggestion adapter's item clicks.
 */
class ShareToLearnActivity : BaseActivity<ActivityShareToLearnBinding>(), ShareToLearnView,
    DialogNewAlertCustom2.ClickListener,
    DialogBottomPlaylist.ClickListener, PlaylistSelectAccountToShareAdapter.SelectAccountToShareListener {
    companion object {

        private const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"
        /**
         * Account id that stands for the whole-team entry in the suggestion list; picking it adds
         * every team account not yet selected.
         */
        const val ID_MY_TEAM = -1
        private const val PAGE_TYPE_SHARE_TO_LEARN = "PAGE_TYPE_SHARE_TO_LEARN"
        private const val PAGE_TYPE_ADD_VIEWER = "PAGE_TYPE_ADD_VIEWER"
        private const val PUBLISH_TYPE_PUBLISH_TO_EVERYONE = "PUBLISH_TYPE_PUBLISH_TO_EVERYONE"
        private const val PUBLISH_TYPE_PUBLISH_TO_SELECTED_USER =
            "PUBLISH_TYPE_PUBLISH_TO_SELECTED_USER"
        private const val PUBLISH_TYPE_UNPUBLISH =
            "PUBLISH_TYPE_UNPUBLISH"
        /**
         * Milliseconds the search field must stay unchanged before a search runs.
         */
        private const val DELAY: Long = 500
        /**
         * Marks that no loading row is pending; it is also the value indexOfFirst returns when
         * nothing matches.
         */
        const val INDEX_OUT_OF_BOUNDS = -1

        fun startActivity(activity: Activity, playlistId: Int) {
            val intent = Intent(activity, ShareToLearnActivity::class.java)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            // The caller gets RESULT_OK through this request only when the publish status update
            // succeeds.
            activity.startActivityForResult(intent, 999)
        }
    }

    /**
     * Stays 0 if the extra is absent, because Bundle.getInt returns 0 for a missing key.
     */
    private var playlistId: Int = 0
    private lateinit var dataManager: DataManager
    private lateinit var dialogProgressCustom: DialogProgressCustom
    /**
     * Empty until bindUI sets the share-to-learn page.
     */
    private var pageType = ""
    /**
     * Empty until a server status or user choice sets it; an empty value makes the Next button do
     * nothing.
     */
    private var publishType = ""

    @Inject
    lateinit var selectedAccountToShareAdapter: SelectedAccountToShareAdapter

    @Inject
    lateinit var playlistSelectAccountToShareAdapter: PlaylistSelectAccountToShareAdapter


    @Inject
    lateinit var presenter: ShareToLearnPresenter

    /**
     * Next page number from the last suggestion response; null means no more pages, which stops
     * scroll load-more.
     */
    private var accountSuggestionBaseResponseNext: Int? = null

    private var selectedAccountList: ArrayList<PlaylistAccount> = arrayListOf()
    /**
     * Entries are nullable because a null is appended as the loading row during load-more.
     */
    private var accountSuggestionList: ArrayList<PlaylistAccount?> = arrayListOf()

    /**
     * Holds the list size just after the loading row was appended, so the row sits at this value
     * minus one.
     */
    private var accountSuggestionIndexLoading = INDEX_OUT_OF_BOUNDS
    private var accountSuggestionSearchKeyword: String? = null
    private var allTeamAccountList: ArrayList<PlaylistAccount> = arrayListOf()
    /**
     * Team accounts not yet selected; only its size is passed to the suggestion adapter, for the
     * team entry.
     */
    private var unSelectedTeamAccountList: ArrayList<PlaylistAccount> = arrayListOf()
    private var isAccountSuggestionOnLoadMore = false
    /**
     * Page 1 means a fresh load: the response rebuilds the adapter and the full-panel loading view
     * is used.
     */
    private var accountSuggestionPageNext = 1

    private var playlistPublishStatus: PlaylistPublishStatus? = null
    private var timer: Timer? = null


    override fun getViewBinding(): ActivityShareToLearnBinding {
        return ActivityShareToLearnBinding.inflate(layoutInflater)
    }

    /**
     * The presenter answers through onCallDataInAddViewerPageSuccess; when offline, nothing is
     * requested and the page stays as it is.
     */
    private fun callDataInAddViewerPage() {
        if (NetWorkUtils.isNetworkAvailable(
                this,
                showDialog = true,
                dataManager = dataManager
            )
        ) {
            presenter.callPublishAccountResultAndTeamList(playlistId)
        }
    }

    /**
     * เรียกโหลดข้อมูล บัญชีผู้ใช้
     */
    private fun callPlaylistPublishAccountList() {
        // The request carries the current selection, page and keyword, so they must be set before
        // calling.
        if (NetWorkUtils.isNetworkAvailable(
                this,
                showDialog = true,
                dataManager = dataManager
            )
        ) {
            presenter.callPlaylistPublishAccountList(
                playlistId,
                selectedAccountList,
                accountSuggestionPageNext,
                accountSuggestionSearchKeyword
            )
        } else {
            // When offline, the pending loading row is still removed and the load-more flag
            // cleared, so a later scroll can try again.
            binding.rvItemAccountSuggestion.post { onPlaylistAccountLoadMoreSuccess() }
        }
    }

    /**
     * เรียก update การ publish  [StatusCode] [-1] [0]
     */
    private fun callUpdatePlaylistPublishStatus() {
        // Builds the request body. Type 0 means published and -1 unpublished, the same codes
        // setPlaylistPublishStatus reads. For example, selected ids [5, 9] give type 0,
        // isPermission true, accountList [5, 9]. Any other publishType, including empty, falls to
        // the unpublish body.
        val playlistPublishStatus: PostPlaylistPublishStatus = when (publishType) {
            PUBLISH_TYPE_PUBLISH_TO_EVERYONE -> PostPlaylistPublishStatus(
                contentPeriodPublish = ContentPeriodPublish(0),
                isPermission = false
            )
            PUBLISH_TYPE_PUBLISH_TO_SELECTED_USER -> {
                PostPlaylistPublishStatus(
                    contentPeriodPublish = ContentPeriodPublish(0),
                    isPermission = true,
                    accountList = arrayListOf<Int?>().apply { addAll(selectedAccountList.map { it.id }) }
                )
            }
            else -> PostPlaylistPublishStatus(
                contentPeriodPublish = ContentPeriodPublish(-1)
            )
        }
        // The body is built first, but it is sent only when online; success arrives in
        // onUpdatePublishStatusSuccess.
        if (NetWorkUtils.isNetworkAvailable(
                this,
                showDialog = true,
                dataManager = dataManager
            )
        ) {
            presenter.updatePlaylistPublishStatus(playlistId, playlistPublishStatus)
        }

    }

    /**
     * Resets paging to page 1, so the response takes the adapter-rebuild path in
     * setAccountSuggestionList and not the load-more path.
     */
    internal fun clearPlaylistAccountListAndReload() {
        accountSuggestionPageNext = 1
        isAccountSuggestionOnLoadMore = false
        accountSuggestionIndexLoading = INDEX_OUT_OF_BOUNDS
        accountSuggestionList.clear()
        callPlaylistPublishAccountList()
    }

    private fun getIntentExtras() {
        intent.extras?.let {
            playlistId = it.getInt(EXTRAS_PLAYLIST_ID)
        }
    }

    /**
     * Only the scroll listener calls this, from inside accountSuggestionBaseResponseNext?.let, so
     * the next page number is not null here.
     */
    private fun onPlaylistAccountLoadMore() {
        accountSuggestionPageNext = accountSuggestionBaseResponseNext!!
        accountSuggestionList.add(null)
        // The insert notice is posted so it runs after the current scroll callback has returned.
        binding.rvItemAccountSuggestion.post {
            playlistSelectAccountToShareAdapter.notifyItemInserted(accountSuggestionList.lastIndex)
        }

        // Example: 20 loaded items plus the null row give size 21; the row is later removed at
        // index 20.
        accountSuggestionIndexLoading = accountSuggestionList.size
        callPlaylistPublishAccountList()
    }

    /**
     * Does nothing when no load-more is pending, so the error and offline paths can call it in any
     * state.
     */
    private fun onPlaylistAccountLoadMoreSuccess() {
        if (accountSuggestionIndexLoading != -1) {
            // New items are appended after the null row, so it is still at this index when
            // removed.
            accountSuggestionList.removeAt(accountSuggestionIndexLoading - 1)
            // Hands over the whole accumulated list, not just the new page.
            playlistSelectAccountToShareAdapter.addAll(accountSuggestionList)
            isAccountSuggestionOnLoadMore = false
            accountSuggestionIndexLoading = -1
        }
    }

    /**
     * Runs for each page-1 response; the team entry count is sent only when there are unselected
     * team accounts.
     */
    private fun setAccountSuggestionAdapter() {
        playlistSelectAccountToShareAdapter.setAdapter(dataManager, accountSuggestionList)
        playlistSelectAccountToShareAdapter.setListener(this)
        if (unSelectedTeamAccountList.isNotEmpty()) {
            playlistSelectAccountToShareAdapter.updateTeamAccountList(unSelectedTeamAccountList.size)
        }
    }

    /**
     * Rebuilt on each page-1 response. Load-more fires once the last visible position reaches the
     * end: with 20 items and last visible 19, 20 <= 20 triggers it. It needs a next page and no
     * load already running.
     */
    private fun setAccountSuggestionRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvItemAccountSuggestion.layoutManager = layoutManager
        binding.rvItemAccountSuggestion.adapter = playlistSelectAccountToShareAdapter
        binding.rvItemAccountSuggestion.setScrollListenerLoadmore(
            layoutManager = layoutManager
        ) { totalItemCount, lastVisibleItem ->
            if (!isAccountSuggestionOnLoadMore && totalItemCount <= (lastVisibleItem + 1)) {
                // An empty list or no visible item would pass the size check, so it is skipped
                // here.
                if (totalItemCount == 0 || lastVisibleItem == INDEX_OUT_OF_BOUNDS) {
                    return@setScrollListenerLoadmore
                }
                accountSuggestionBaseResponseNext?.let {
                    onPlaylistAccountLoadMore()
                    // The flag blocks further triggers until onPlaylistAccountLoadMoreSuccess
                    // clears it.
                    isAccountSuggestionOnLoadMore = true
                }
            }
        }
    }

    /**
     * The button reads "confirm" only on the add-viewer page in selected-users mode, where Next
     * submits; everywhere else it reads "next".
     */
    private fun setBottomBtnText() {
        binding.layoutBottom.visibility = View.VISIBLE
        if (publishType == PUBLISH_TYPE_PUBLISH_TO_SELECTED_USER) {
            if (pageType == PAGE_TYPE_SHARE_TO_LEARN) {
                binding.btnNext.text = dataManager.getDict("next")
            } else {
                binding.btnNext.text = dataManager.getDict("confirm")
            }
        } else {
            binding.btnNext.text = dataManager.getDict("next")
        }
    }

    private fun setDict() {
        binding.tvDescTitle.text = dataManager.getDict("share_to_learn_desc")
        binding.tvTitlePublish.text = dataManager.getDict("publish_to_everyone")
        binding.tvDescriptionPublish.text = dataManager.getDict("publish_to_everyone_desc")
        binding.tvTitleAddViewer.text = dataManager.getDict("add_viewer")
        binding.tvTitleAddViewerDescription.text = dataManager.getDict("add_viewer_desc")
        binding.tvAddViewerDesc.text = dataManager.getDict("add_viewer_desc")
        binding.edtSelectAccountToShare.hint = dataManager.getDict("select_user")
        binding.btnBottomCancel.text = dataManager.getDict("cancel")
        binding.btnNext.text = dataManager.getDict("next")
    }

    /**
     * The two radio buttons are not in a group, so each listener unchecks the other to keep one
     * choice. Row clicks set both buttons and publishType directly. Listeners are attached again
     * on each call.
     */
    private fun setLayoutRadioSelectPublicType() {
        binding.radioBtnPublish.setButtonTintListExt(dataManager.getPrimaryColor())
        binding.radioBtnPublish.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                publishType = PUBLISH_TYPE_PUBLISH_TO_EVERYONE
                binding.radioBtnAddViewer.isChecked = false

            }
        }

        binding.radioBtnAddViewer.setButtonTintListExt(dataManager.getPrimaryColor())
        binding.radioBtnAddViewer.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                publishType = PUBLISH_TYPE_PUBLISH_TO_SELECTED_USER
                binding.radioBtnPublish.isChecked = false
            }
        }

        binding.layoutRadioPublish.setOnClickListener {
            binding.radioBtnPublish.isChecked = true
            binding.radioBtnAddViewer.isChecked = false
            publishType = PUBLISH_TYPE_PUBLISH_TO_EVERYONE
        }

        binding.layoutRadioAddViewer.setOnClickListener {
            binding.radioBtnPublish.isChecked = false
            binding.radioBtnAddViewer.isChecked = true
            publishType = PUBLISH_TYPE_PUBLISH_TO_SELECTED_USER

        }

        // The starting choice follows the server status: selected users when isPermission is true,
        // otherwise everyone. Checking a button also fires its listener.
        if (playlistPublishStatus != null && playlistPublishStatus?.isPermission == true) {
            binding.radioBtnAddViewer.isChecked = true
            publishType = PUBLISH_TYPE_PUBLISH_TO_SELECTED_USER
        } else {
            binding.radioBtnPublish.isChecked = true
            publishType = PUBLISH_TYPE_PUBLISH_TO_EVERYONE
        }
    }

    private fun setListener() {

        binding.layoutSelectPlaylistPublicType.setOnClickWithDebounce {
            // The two keys are passed back unchanged to onDialogBottomListMenuItemClicked.
            val bottomSheet = DialogBottomPlaylist(
                this,
                arrayListOf("unpublish", "publish"),
            )
            bottomSheet.show(supportFragmentManager, DialogBottomPlaylist::class.java.name)
        }

        binding.btnBottomCancel.setOnClickWithDebounce {
            onBackPressed()
        }

        // Everyone and unpublish go through a confirm dialog. Selected users first moves to the
        // add-viewer page, and a second press there submits.
        binding.btnNext.setOnClickWithDebounce {
            when (publishType) {
                PUBLISH_TYPE_PUBLISH_TO_EVERYONE, PUBLISH_TYPE_UNPUBLISH -> {
                    showConfirmDialog()
                }
                PUBLISH_TYPE_PUBLISH_TO_SELECTED_USER -> {
                    if (pageType == PAGE_TYPE_SHARE_TO_LEARN) {
                        setPageType(PAGE_TYPE_ADD_VIEWER)
                    } else {
                        callUpdatePlaylistPublishStatus()
                    }
                }
            }
        }

        // Each change cancels the pending timer and schedules a new one, so only a 500 ms pause
        // triggers a search.
        binding.edtSelectAccountToShare.setTextWatcherAfterTextChanged { editable ->
            runOnUiThread {
                if (timer != null) {
                    timer?.cancel()
                }
                timer = Timer()
                // search with the typed keyword once typing pauses
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        accountSuggestionSearchKeyword = editable.toString()
                        // TimerTask runs on the timer's own thread, so the view-touching reload is
                        // sent back to the UI thread.
                        runOnUiThread { clearPlaylistAccountListAndReload() }
                    }
                }, DELAY)
            }
        }

        // The panel shown here is hidden again by dispatchTouchEvent or by picking an account.
        binding.edtSelectAccountToShare.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.emptyViewAccountSuggestion.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Going back to share-to-learn clears every selection list, so re-entering add-viewer rebuilds
     * them from the server. The add-viewer layout is shown only later, in
     * onCallDataInAddViewerPageSuccess. Button text is updated at once either way.
     */
    private fun setPageType(pageType: String) {
        this.pageType = pageType
        when (this.pageType) {
            PAGE_TYPE_SHARE_TO_LEARN -> {
                selectedAccountList.clear()
                allTeamAccountList.clear()
                unSelectedTeamAccountList.clear()

                setToolBarHome(
                    binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle,
                    dataManager.getDict("share_to_learn"), dataManager
                )
                binding.layoutShareToLearn.visibility = View.VISIBLE
                binding.layoutAddViewer.visibility = View.GONE
            }
            PAGE_TYPE_ADD_VIEWER -> {
                callDataInAddViewerPage()
            }
        }
        setBottomBtnText()
    }

    /**
     * The two dictionary texts are joined with HTML line breaks. Confirming leads to
     * onDialogAlertNewConfirmButtonClicked, which sends the update.
     */
    private fun showConfirmDialog() {
        val description: String =
            if (publishType == PUBLISH_TYPE_UNPUBLISH) {
                String.format(
                    "%s <br><br>%s",
                    dataManager.getDict("confirm_unpublish_playlist"),
                    dataManager.getDict("selected_viewer_remove")
                )
            } else {
                String.format(
                    "%s <br><br>%s",
                    dataManager.getDict("confirm_publish_to_everyone"),
                    dataManager.getDict("all_user_follow_duplicate")
                )
            }
        DialogNewAlertCustom2(
            dataManager.getDict("share_to_learn"),
            description,
            dataManager.getDict("confirm"),
            dataManager.getDict("back"),
            this,
        ).show(supportFragmentManager, DialogNewAlertCustom2::class.java.name)
    }


    /**
     * Only page 1 uses the panel-wide loading state; later pages show the null loading row.
     */
    override fun accountSuggestionListHideLoading() {
        runOnUiThread {
            if (accountSuggestionPageNext == 1) {
                binding.emptyViewAccountSuggestion.showContent()
            }
        }
    }

    override fun accountSuggestionListShowLoading() {
        runOnUiThread {
            if (accountSuggestionPageNext == 1) {
                binding.emptyViewAccountSuggestion.showLoading()
            }
        }
    }

    /**
     * Needs dataManager, which onCreate assigns before calling this; it ends by showing the
     * share-to-learn page.
     */
    override fun bindUI() {
        binding.includeToolBar.toolBar.setBackgroundColorExt(dataManager.getHeaderBackgroundColor())
        binding.btnNext.setBackgroundTintListExt(dataManager.getPrimaryColor())
        setToolBarHome(
            binding.includeToolBar.toolBar,
            binding.includeToolBar.tvTitle,
            dataManager.getDict("share_to_learn"),
            dataManager
        )
        setDict()
        setListener()
        setPageType(PAGE_TYPE_SHARE_TO_LEARN)
    }

    /**
     * On finger-up outside both the suggestion panel and the search field, closes the panel,
     * clears focus and hides the keyboard. The event is still dispatched normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (binding.emptyViewAccountSuggestion.visibility == View.VISIBLE) {
                val outRectAccountSuggestionList = Rect()
                val outRectSearchEdittext = Rect()
                binding.emptyViewAccountSuggestion.getGlobalVisibleRect(outRectAccountSuggestionList)
                binding.edtSelectAccountToShare.getGlobalVisibleRect(outRectSearchEdittext)

                if (!outRectAccountSuggestionList.contains(
                        event.rawX.toInt(),
                        event.rawY.toInt()
                    ) &&
                    !outRectSearchEdittext.contains(event.rawX.toInt(), event.rawY.toInt())
                ) {
                    binding.edtSelectAccountToShare.clearFocus()
                    InputMethodUtils.hideSoftKeyboard(
                        this,
                        binding.edtSelectAccountToShare
                    )
                    binding.emptyViewAccountSuggestion.visibility = View.GONE
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun hideLoading() {
        dialogProgressCustom.dismissDialog()
    }

    /**
     * The status comes back in setPlaylistPublishStatus, which fills the publish-type controls.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(
                this,
                showDialog = true,
                dataManager = dataManager
            )
        ) {
            presenter.callPlaylistPublishStatus(playlistId)
        }
    }

    /**
     * Picking an account clears the search and reloads page 1 with no keyword.
     */
    override fun onAccountItemClickListener(selectedAccount: PlaylistAccount) {
        binding.edtSelectAccountToShare.clearFocus()
        binding.edtSelectAccountToShare.setText(null)
        accountSuggestionSearchKeyword = null
        clearPlaylistAccountListAndReload()
        binding.emptyViewAccountSuggestion.visibility = View.GONE
        InputMethodUtils.hideSoftKeyboard(
            this,
            binding.edtSelectAccountToShare
        )

        // A single account is removed from the unselected team list if present: 3 unselected
        // members become 2. The team entry moves all remaining members across and empties that
        // list, so the reported count drops to 0.
        if (selectedAccount.id != ID_MY_TEAM) {
            val index = unSelectedTeamAccountList.indexOfFirst { item ->
                item?.id == selectedAccount.id
            }
            if (index != INDEX_OUT_OF_BOUNDS) {
                unSelectedTeamAccountList.removeAt(index)
            }
            selectedAccountToShareAdapter.addNewAccount(arrayListOf(selectedAccount))
        } else {
            selectedAccountToShareAdapter.addNewAccount(unSelectedTeamAccountList)
            unSelectedTeamAccountList.clear()
        }
        playlistSelectAccountToShareAdapter.updateTeamAccountList(unSelectedTeamAccountList.size)

    }

    /**
     * Unselected team accounts are the team minus the selected ones, matched by id: team [1, 2, 3]
     * with selected [2] gives [1, 3]. The list is appended to, so it depends on setPageType having
     * cleared it first.
     */
    override fun onCallDataInAddViewerPageSuccess(
        teamAccountList: ArrayList<PlaylistAccount>,
        selectedAccountList: ArrayList<PlaylistAccount>,
    ) {
        this.selectedAccountList = selectedAccountList
        allTeamAccountList = teamAccountList

        teamAccountList.forEach { teamAccount ->
            var isIncludeInSelectedAccountList = false
            if (selectedAccountList.isNotEmpty()) {
                selectedAccountList.forEachIndexed { _, selectedAccount ->
                    if (selectedAccount.id == teamAccount.id) {
                        isIncludeInSelectedAccountList = true
                        // This label only goes on to the next selected account; the loop does not
                        // end, and the flag stays true.
                        return@forEachIndexed
                    }
                }
            }
            if (!isIncludeInSelectedAccountList) {
                unSelectedTeamAccountList.add(teamAccount)
            }
        }

        if (unSelectedTeamAccountList.isNotEmpty()) {
            playlistSelectAccountToShareAdapter.updateTeamAccountList(unSelectedTeamAccountList.size)
        }
        clearPlaylistAccountListAndReload()

        selectedAccountToShareAdapter.setAdapter(
            dataManager = dataManager,
            accountShareAccountList = selectedAccountList
        )
        // A removed account goes back to the unselected team list only if allTeamAccountList
        // contains it by equals, and the team count is refreshed.
        selectedAccountToShareAdapter.onRemoveSelectingAccountClick = { removeAccount ->
            selectedAccountList.remove(removeAccount)
            if (allTeamAccountList.contains(removeAccount)) {
                unSelectedTeamAccountList.add(
                    removeAccount
                )
                playlistSelectAccountToShareAdapter.updateTeamAccountList(
                    unSelectedTeamAccountList.size
                )
            }

        }

        binding.rvUserSelectedAccount.layoutManager = (LinearLayoutManager(this))
        binding.rvUserSelectedAccount.adapter = selectedAccountToShareAdapter


        setToolBarHome(
            binding.includeToolBar.toolBar,
            binding.includeToolBar.tvTitle,
            dataManager.getDict("add_viewer"),
            dataManager
        )

        // The screen switch happens only here, after the data has arrived.
        binding.layoutShareToLearn.visibility = View.GONE
        binding.layoutAddViewer.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first so that presenter and the adapters exist. The view is attached
        // before loadData calls the presenter. playlistId is read before it is used.
        activityComponent().inject(this)
        presenter.attachView(this)
        dataManager = dataManagerUtils.getDataManager()
        dialogProgressCustom = DialogProgressCustom(this)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        // Stops a pending search so it cannot reload the list after the activity is gone.
        timer?.cancel()
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDialogAlertNewCancelButtonClicked() {

    }

    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        callUpdatePlaylistPublishStatus()
    }

    override fun onDialogBottomListMenuItemClicked(
        itemClickedName: String,
        playlistContentSetting: PlaylistContentSetting?,
        itemPosition: Int,
    ) {
        // Choosing "publish" does not set publishType itself; setLayoutRadioSelectPublicType sets
        // it again from the server's isPermission.
        when (itemClickedName) {
            "unpublish" -> {
                publishType = PUBLISH_TYPE_UNPUBLISH
                binding.tvSelectPlaylistPublicType.text = dataManager.getDict("unpublish")
                binding.layoutRadioSelectPublicType.visibility = View.GONE

            }
            "publish" -> {

                binding.tvSelectPlaylistPublicType.text = dataManager.getDict("publish")
                binding.layoutRadioSelectPublicType.visibility = View.VISIBLE
                setLayoutRadioSelectPublicType()
            }
        }
        setBottomBtnText()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // On the add-viewer page, the toolbar home goes back to the first screen instead
                // of leaving.
                if (pageType == PAGE_TYPE_SHARE_TO_LEARN) {
                    onBackPressed()
                } else {
                    setPageType(PAGE_TYPE_SHARE_TO_LEARN)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onUpdatePublishStatusSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun setAccountSuggestionList(
        baseResponseListNext: Int?,
        suggestionList: ArrayList<PlaylistAccount>,
    ) {
        // Appends before branching, so on later pages the new items land after the loading row
        // that onPlaylistAccountLoadMoreSuccess then removes.
        accountSuggestionBaseResponseNext = baseResponseListNext
        accountSuggestionList.addAll(suggestionList)
        if (accountSuggestionPageNext == 1) {
            setAccountSuggestionAdapter()
            setAccountSuggestionRecyclerView()
        } else {
            onPlaylistAccountLoadMoreSuccess()
        }
    }

    override fun setPlaylistPublishStatus(playlistPublishStatus: PlaylistPublishStatus) {
        this.playlistPublishStatus = playlistPublishStatus
        // Type codes other than 0 and -1 leave the controls and publishType unchanged.
        when (playlistPublishStatus.contentPeriodPublish.typePublish) {
            0 -> {

                binding.tvSelectPlaylistPublicType.text = dataManager.getDict("publish")
                binding.layoutRadioSelectPublicType.visibility = View.VISIBLE
                setLayoutRadioSelectPublicType()

            }
            -1 -> {
                publishType = PUBLISH_TYPE_UNPUBLISH
                binding.tvSelectPlaylistPublicType.text = dataManager.getDict("unpublish")
                binding.layoutRadioSelectPublicType.visibility = View.GONE
            }
        }
    }

    /**
     * Error and failed-response paths also remove any pending loading row so load-more is not left
     * blocked.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        onPlaylistAccountLoadMoreSuccess()
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        dialogProgressCustom.showDialog()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        onPlaylistAccountLoadMoreSuccess()
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }
}
