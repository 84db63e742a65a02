/*
 * Shows a playlist's curriculum progress as a paged list, plus a bottom bar whose follow,
 * unfollow, duplicate and manage actions depend on the playlist type, its follow state, the passed
 * owner id and the user's rights. The order of work is fixed: onCreate injects the presenter and
 * adapter, onViewCreated attaches the presenter, reads the arguments and requests page pageNext.
 * The presenter answers through setContentProgress, which builds the whole UI on the first success
 * and finishes a load-more on later pages. Scrolling near the end adds a null placeholder row and
 * requests the next page. The placeholder is removed again whether that request succeeds or fails.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum

import analytics.AnalyticEvent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogBottomPlaylist
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.learningplaylist.BasePlaylistProgressContent
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistGroup
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewLearningPlaylistProgressCurriculumBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.helper.color
import com.talsazo.hrd.helper.spannable
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistActivity
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger

/**
 * Acts as the presenter's view and as the listener for list item clicks, paging, the bottom menu
 * dialog and the confirm dialog, so every user action comes back through one of these overrides.
 */
class PlaylistProgressCurriculumFragment :
    BaseFragment<ViewLearningPlaylistProgressCurriculumBinding>(),
    PlaylistProgressCurriculumView,
    ListenerUtils.MultiContentListener,
    BaseOnLoadMoreListener,
    DialogBottomPlaylist.ClickListener,
    DialogNewAlertCustom2.ClickListener {
    /**
     * Injected in onCreate, and only usable between attachView in onViewCreated and detachView in
     * onDestroyView.
     */
    @Inject
    lateinit var presenter: PlaylistProgressCurriculumPresenter

    @Inject
    lateinit var adapter: PlaylistProgressCurriculumAdapter
    /**
     * Set only in getArgs, so any method reading it before getArgs has run would throw.
     */
    private lateinit var playlist: Playlist
    /**
     * Holds the loaded items across all pages; a null entry is the load-more placeholder row. The
     * same list instance is handed to the adapter in setAdapter.
     */
    private var playlistContentList = ArrayList<PlaylistContentSetting?>()
    /**
     * Latest page response; its next field decides whether scrolling may request another page.
     */
    private var playlistProgress: BasePlaylistProgressContent? = null
    /**
     * Total item count reported by the server, or 0 when the response has none.
     */
    private var total: Int = 0
    /**
     * Page to request next; starts at 1 and is replaced by the server's next value in onLoadMore.
     */
    private var pageNext = 1
    /**
     * True while a page request is pending, so the scroll listener does not start a second request
     * for the same page.
     */
    private var isLoadMore = false
    /**
     * -1 means no placeholder is in the list; otherwise it is the list size right after the
     * placeholder was added, one past the placeholder's index.
     */
    private var indexLoading = -1
    private lateinit var dataManager: DataManager
    private var groupList = ArrayList<PlaylistGroup>()
    private lateinit var dialogProgressCustom: DialogProgressCustom
    /**
     * 0 means no owner id was passed: newInstance skips the key for null, and getArgs falls back
     * to 0.
     */
    private var playlistOwnerId: Int = 0
    private var isFromPlaylistForOtherTab: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any use of presenter or adapter, which are lateinit fields filled by
        // this injection.
        fragmentComponent().inject(this)

        dataManager = dataManagerUtils.getDataManager()
        // Full-screen progress dialog shown and hidden by the presenter around follow and unfollow
        // calls.
        dialogProgressCustom = DialogProgressCustom(context2)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewLearningPlaylistProgressCurriculumBinding {
        return ViewLearningPlaylistProgressCurriculumBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before loadData so that the presenter's callbacks have somewhere to
        // go.
        presenter.attachView(this)
        // Must precede loadData, which reads playlist and playlistOwnerId.
        getArgs()
        loadData()
    }

    fun getArgs() {
        arguments?.let { bundle ->
            playlist = bundle.getParcelable<Playlist>(ARGS_PLAYLIST_DETAIL)!!
            // A missing group list becomes empty, which disables item clicks and, for playlists
            // whose type is not 1, the manage button.
            groupList = bundle.getParcelableArrayList(ARGS_PLAYLIST_GROUP_LIST) ?: arrayListOf()
            playlistOwnerId = bundle.getInt(ARGS_PLAYLIST_OWNER_ID, 0)
            isFromPlaylistForOtherTab = bundle.getBoolean(ARGS_IS_FROM_CREATE_FOR_OTHER)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Used for the first page and for every load-more. When the device is offline, any pending
     * placeholder is removed instead, so the list does not keep a spinner row.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, dataManager)) {
            presenter.callLearningPlaylistProgress(
                playlist.id,
                if (playlistOwnerId != 0) {
                    playlistOwnerId
                } else {
                    playlist.owner?.id
                },
                pageNext
            )
        } else {
            cancelLoadMore()
        }
    }

    override fun showLoading() {
        // The full-screen loading view is only used until the first page arrives; later pages show
        // the placeholder row instead.
        if (!isCallApiSuccess) binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        if (!isCallApiSuccess) binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // Drops the placeholder and resets isLoadMore, so scrolling can try the same page again.
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun setContentProgress(basePlaylistProgressContent: BasePlaylistProgressContent) {
        playlistProgress = basePlaylistProgressContent
        // Appends rather than replaces, because each call delivers one more page; results must be
        // non-null or the !! throws.
        playlistContentList.addAll(basePlaylistProgressContent.results!!)
        total = basePlaylistProgressContent.count ?: 0

        // isCallApiSuccess flips once. The first page builds the bottom bar, adapter and
        // RecyclerView, and every later page only swaps out the placeholder.
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            bindUI()
        } else {
            onLoadMoreSuccess()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Same cleanup as showError, then shows the alert for the HTTP response code.
        cancelLoadMore()
        ServiceResult.onAlertError(context2, responseCode, dataManager)
    }

    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int
    ) {
        // Items open only when a group with code "owner" exists, the utility allows the playlist
        // type, and no owner id was passed (viewing someone else's progress leaves items inert).
        if (LearningPlaylistUtils.isItemPlaylistClickable(this.groupList.any { it.code == "owner" },
                this.playlist.playlistType) && playlistOwnerId == 0) {
            analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("playlist_card"))
            // Matches on both content id and content type code. If nothing matches, item is null
            // and the calls below receive 0, an empty name or false.
            val item = playlistContentList.find { it?.content?.id == contentId && it.content?.contentType?.code == contentType.code }

            // Event programs go to a class picker first; every other type opens the learning
            // playlist content directly.
            if (contentType.code == "event_program.eventprogram") {
                SelectClassInClassProgramPlaylistActivity.startActivity(
                    context2,
                    playlist.id,
                    item?.content?.id ?: 0,
                    item?.content?.name ?: "",
                    true
                )
            } else {
                LearningPlaylistUtils.startLearningPlaylistActivity(
                    context2,
                    contentId,
                    playlist.id,
                    item?.id ?: 0,
                    contentType.code,
                    item?.isEventProgram ?: false
                )
            }
        }
    }

    /**
     * Called from the scroll listener with the server's next page number.
     */
    override fun onLoadMore(pageNext: Int) {
        this.pageNext = pageNext
        // A null entry makes the adapter show a loading row at the end of the list.
        playlistContentList.add(null)
        // Posting moves the adapter notification out of the scroll callback that triggered this
        // method.
        binding.rvItemCurriculum.post { adapter.notifyItemInserted(playlistContentList.size) }
        // Example: with 10 items, the placeholder sits at index 10, indexLoading becomes 11, and
        // onLoadMoreSuccess later removes index 10.
        indexLoading = playlistContentList.size
        loadData()
    }

    /**
     * Runs once, after the first page; setAdapter needs playlistProgress, which setContentProgress
     * has just set.
     */
    override fun bindUI() {
        setBottomLayout()
        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() {
        adapter.setAdapter(
            context2,
            dataManager,
            playlist,
            playlistProgress!!,
            this.playlistContentList,
            this.playlistOwnerId
        )
        // Item clicks come back through onMultiTypeItemClicked.
        adapter.setClickListener(this)
    }

    /**
     * Configures the bottom bar. For type 1 with no owner id, it shows follow or unfollow plus a
     * "more" menu. For type 1 with an owner id, it shows only manage, and only for the public
     * playlist's creator. For other types, it shows a manage button when groups exist.
     */
    private fun setBottomLayout() {
        binding.apply {
            if (playlist.playlistType == 1) {

                if (playlistOwnerId == 0) {
                    // A followType of 2 hides the button, 1 means the user already follows and
                    // gets an outlined unfollow button, and any other value offers follow if the
                    // playlist allows it.
                    when (playlist.followType) {
                        2 -> {
                            btnManageFollow.visibility = View.GONE
                        }
                        1 -> {
                            tvManageFollow.text =
                                dataManager.getDict("following")
                            tvManageFollow.setTextColorExt(dataManager.primaryColor)
                            btnManageFollow.backgroundTintList = null
                            btnManageFollow.setColorStrokeGradientDrawableExt(
                                4,
                                dataManager.primaryColor,
                                R.color.color_white,
                                null
                            )

                            btnManageFollow.setOnClickListener {
                                val titleDialog =
                                    dataManager.getDict("unfollow_playlist")
                                val messageText =
                                    dataManager.getDict("confirm_unfollow_playlist_xx")
                                val playlistName: String = playlist.name ?: ""
                                // Example: if the template were "Unfollow %s?" and the name
                                // "Math", the result is "Unfollow <b>Math</b>?".
                                val messageHtml = String.format(
                                    messageText,
                                    "<b>$playlistName</b>"
                                )
                                val messageDict =
                                    dataManager.getDict("no_longe_be_playlist_learner")
                                // Joins the confirmation sentence and the explanation with a
                                // single space.
                                val messsageFormatted = String.format(
                                    "%s %s",
                                    messageHtml,
                                    messageDict
                                )
                                // The title is also the key that
                                // onDialogAlertNewConfirmButtonClicked compares against to choose
                                // unfollow.
                                DialogNewAlertCustom2(
                                    titleDialog,
                                    messsageFormatted,
                                    dataManager.getDict("unfollow"),
                                    dataManager.getDict("cancel"),
                                    this@PlaylistProgressCurriculumFragment
                                ).show(
                                    childFragmentManager,
                                    DialogNewAlertCustom2::class.java.name
                                )
                            }
                        }
                        else -> {
                            if (playlist.isFollowable == true) {
                                tvManageFollow.text =
                                    dataManager.getDict("follow")
                                btnManageFollow.setBackgroundTintListExt(dataManager.primaryColor)

                                btnManageFollow.setOnClickListener {
                                    analyticsHelper.logEvent(
                                        AnalyticEvent.SelectItemEvent("playlist_follow_btn")
                                    )
                                    val titleDialog =
                                        dataManager.getDict("follow_learning_playlist")
                                    val messageText =
                                        dataManager.getDict("confirm_follow_playlist_xx")
                                    val playlistName: String = playlist.name ?: ""
                                    val messageHtml = String.format(
                                        messageText,
                                        "<b>$playlistName</b>"
                                    )

                                    val grayColor = ContextCompat.getColor(
                                        btnManageFollow.context,
                                        R.color.color_light_gray
                                    )
                                    val messageDict =
                                        dataManager.getDict("learner_can_view_receive_update")
                                    // The explanation is passed as a separate gray span rather
                                    // than appended to the HTML message, unlike the unfollow
                                    // dialog.
                                    val builder = SpannableStringBuilder()
                                        .append(spannable {
                                            color(
                                                grayColor,
                                                SpannableString(messageDict)
                                            )
                                        })

                                    DialogNewAlertCustom2(
                                        titleDialog,
                                        messageHtml,
                                        dataManager.getDict("follow"),
                                        dataManager.getDict("cancel"),
                                        this@PlaylistProgressCurriculumFragment,
                                        builder,
                                        false
                                    ).show(
                                        childFragmentManager,
                                        DialogNewAlertCustom2::class.java.name
                                    )
                                }
                            } else {
                                btnManageFollow.visibility = View.GONE
                            }
                        }
                    }

                    // Button Duplicate & Manage
                    val listMenuCase = arrayListOf<String>()

                    if (playlist.isDuplicable == true) {
                        listMenuCase.add("duplicate_playlist")
                    }

                    // Manage is offered only to the creator of a public playlist, and only when
                    // user-generated public playlists are enabled.
                    if (LearningPlaylistUtils.isPublicPlaylistCreator(
                            playlist.playlistType,
                            playlist.createdBy?.id,
                            dataManager.userId
                        ) && dataManager.userGeneratedPublicPlaylistIsEnabled
                    ) {
                        listMenuCase.add("manage_playlist")
                    }

                    if (listMenuCase.isNotEmpty()) {
                        btnBottomMore.backgroundTintList = null
                        btnBottomMore.setColorStrokeGradientDrawableExt(
                            4,
                            dataManager.primaryColor,
                            R.color.color_white,
                            null
                        )
                        icBtnBottomMore.setImageTintListExt(dataManager.primaryColor)

                        // When there is no follow button beside it, the more button takes the full
                        // width.
                        if (btnManageFollow.visibility != View.VISIBLE) {
                            btnBottomMore.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        }

                        btnBottomMore.setOnClickListener {
                            DialogBottomPlaylist(
                                this@PlaylistProgressCurriculumFragment,
                                listMenuCase
                            ).show(
                                parentFragmentManager, DialogBottomPlaylist::class.java.name
                            )
                        }
                    } else {
                        btnBottomMore.visibility = View.GONE
                    }

                    // The bar is hidden entirely when neither button ends up visible.
                    if (btnManageFollow.visibility == View.VISIBLE || btnBottomMore.visibility == View.VISIBLE) {
                        layoutToManagePageBottom.visibility = View.VISIBLE
                    } else {
                        layoutToManagePageBottom.visibility = View.GONE
                    }
                } else {
                    // When viewing with an owner id, follow and duplicate are never offered;
                    // manage is the only possible action.
                    if (LearningPlaylistUtils.isPublicPlaylistCreator(
                            playlist.playlistType,
                            playlist.createdBy?.id,
                            dataManager.userId
                        ) && dataManager.userGeneratedPublicPlaylistIsEnabled
                    ) {
                        val listMenuCase = arrayListOf<String>()
                        listMenuCase.add("manage_playlist")

                        btnManageFollow.visibility = View.GONE

                        btnBottomMore.setColorStrokeGradientDrawableExt(
                            4,
                            dataManager.primaryColor,
                            R.color.color_white,
                            null
                        )
                        icBtnBottomMore.setImageTintListExt(dataManager.primaryColor)
                        btnBottomMore.visibility = View.VISIBLE
                        btnBottomMore.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        btnBottomMore.setOnClickListener {
                            DialogBottomPlaylist(
                                this@PlaylistProgressCurriculumFragment,
                                listMenuCase
                            ).show(
                                parentFragmentManager, DialogBottomPlaylist::class.java.name
                            )
                        }

                        layoutToManagePageBottom.visibility = View.VISIBLE
                    } else {
                        layoutToManagePageBottom.visibility = View.GONE
                    }
                }
            } else {
                // When groupList is empty, this branch leaves the bar at the visibility it already
                // has.
                if (groupList.isNotEmpty()) {
                    layoutToManagePageBottom.visibility = View.VISIBLE
                    btnBottomMore.visibility = View.GONE
                    icManageFollow.visibility = View.VISIBLE
                    tvManageFollow.text = dataManager.getDict("manage")
                    tvManageFollow.isAllCaps = true
                    btnManageFollow.setBackgroundTintListExt(dataManager.primaryColor)
                    // The debounce keeps a double tap from launching the manage screen twice.
                    btnManageFollow.setOnClickWithDebounce {
                        // When opened from the other tab, going back returns to the manage screen
                        // already underneath, instead of stacking a new one.
                        if (isFromPlaylistForOtherTab) {
                            context2.onBackPressed()
                            context2.overridePendingTransition(
                                R.anim.anim_no_change,
                                R.anim.anim_view_push_out_down
                            )
                        } else {
                            LearningPlaylistActivity.startPlaylistActivity(
                                context2,
                                playlist.id,
                                true,
                                playlistOwnerId = playlistOwnerId
                            )
                            context2.overridePendingTransition(
                                R.anim.anim_view_push_in_up,
                                R.anim.anim_no_change
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the success path and cancelLoadMore, so the placeholder is removed either way.
     * With indexLoading at -1 this does nothing, which covers the first page and repeated cancels.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading != -1) {
            // Removes the null placeholder, which sits one below indexLoading.
            playlistContentList.removeAt(indexLoading - 1)
            // Hands the whole accumulated list to the adapter, not just the new page.
            adapter.addAll(playlistContentList)
            // Re-enables the scroll listener for the next page.
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Posted, so the list is changed outside any ongoing RecyclerView callback.
        if (indexLoading != -1) binding.rvItemCurriculum.post { onLoadMoreSuccess() }
    }

    override fun onDialogBottomListMenuItemClicked(
        itemClickedName: String,
        playlistContentSetting: PlaylistContentSetting?,
        itemPosition: Int
    ) {
        // Opens the create screen with this playlist as a template; the 0 and the duplicate flag
        // go to CreatePlaylistActivity unchanged.
        if (itemClickedName == "duplicate_playlist") {
            CreatePlaylistActivity.startCreatePlaylistActivity(
                context2,
                dataManager.userId,
                0,
                isDuplicatePlaylist = true,
                playlistTemplate = playlist
            )
        } else if (itemClickedName == "manage_playlist") {
            // Same navigation as the manage button for non-type-1 playlists, except that no owner
            // id is passed on.
            if (isFromPlaylistForOtherTab) {
                context2.onBackPressed()
                context2.overridePendingTransition(
                    R.anim.anim_no_change,
                    R.anim.anim_view_push_out_down
                )
            } else {
                LearningPlaylistActivity.startPlaylistActivity(
                    context2,
                    playlist.id,
                    true
                )
                context2.overridePendingTransition(
                    R.anim.anim_view_push_in_up,
                    R.anim.anim_no_change
                )
            }
        }
    }

    fun setRecyclerView() {
        val layoutManager = LinearLayoutManager(context2)
        binding.rvItemCurriculum.apply {
            this.layoutManager = layoutManager
            adapter = this@PlaylistProgressCurriculumFragment.adapter
            // Fixed size and a cache of 20 item views limit relayouts and rebinds while scrolling
            // through long lists.
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            // Requests the next page when the first value is not 0, the second is not -1, and the
            // first is at most one more than the second. Example: 9 and 9 pass because 9 <= 10,
            // while 0 and anything never passes.
            setScrollListenerLoadmore(layoutManager) { firstVisibleItems, lastVisibleItems ->
                if (!isLoadMore) {
                    if ((firstVisibleItems <= lastVisibleItems.plus(
                            1
                        )) && (firstVisibleItems != 0 && lastVisibleItems != -1)
                    ) {
                        // A null next means the last page has been loaded, so scrolling stops
                        // requesting.
                        if (playlistProgress?.next != null) {
                            //call load more
                            onLoadMore(playlistProgress!!.next!!.toInt())
                            // Set after onLoadMore so that later scroll events are ignored until
                            // onLoadMoreSuccess clears it.
                            isLoadMore = true
                        }
                    }
                }
            }
        }
    }

    /**
     * The header text picks the action, so the strings must match the dictionary titles used when
     * the dialogs were built in setBottomLayout.
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        when (textHeader) {
            dataManager.getDict("unfollow_playlist") -> {
                presenter.callUnFollowPlaylist(playlist.id)
            }
            dataManager.getDict("follow_learning_playlist") -> {
                presenter.callFollowPlaylist(playlist.id)
            }
        }
    }

    override fun onDialogAlertNewCancelButtonClicked() {
        // do nothing
    }

    /**
     * Restarts LearningPlaylistActivity in its non-manage mode with no transition, then finishes
     * the current one, so the screen appears to reload in place with fresh follow state.
     */
    override fun setRefreshPlaylist() {
        LearningPlaylistActivity.startPlaylistActivity(
            context2,
            playlist.id,
            isManagePage = false,
            playlistOwnerId = playlistOwnerId
        )

        context2.overridePendingTransition(
            0, 0
        )
        context2.finish()
    }

    /**
     * Blocking progress for follow and unfollow requests, separate from the full-screen loading
     * view used for page loads.
     */
    override fun showDialogProgress() {
        dialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        dialogProgressCustom.dismissDialog()
    }


    companion object {
        private const val ARGS_PLAYLIST_DETAIL = "ARGS_PLAYLIST_DETAIL"
        private const val ARGS_PLAYLIST_GROUP_LIST = "ARGS_PLAYLIST_GROUP_LIST"
        private const val ARGS_PLAYLIST_OWNER_ID = "ARGS_PLAYLIST_OWNER_ID"
        private const val ARGS_IS_FROM_CREATE_FOR_OTHER = "ARGS_IS_FROM_CREATE_FOR_OTHER"

        /**
         * Builds the argument bundle that getArgs reads back.
         */
        fun newInstance(
            playlist: Playlist,
            groupList: ArrayList<PlaylistGroup>,
            playlistOwnerId: Int?,
            isFromPlaylistForOtherTab: Boolean = false
        ): PlaylistProgressCurriculumFragment {
            val fragment = PlaylistProgressCurriculumFragment()
            val args = Bundle()
            args.putParcelable(ARGS_PLAYLIST_DETAIL, playlist)
            args.putParcelableArrayList(
                ARGS_PLAYLIST_GROUP_LIST,
                groupList
            )
            // Only a non-null owner id is stored, so null reaches getArgs as the default 0,
            // meaning no owner.
            playlistOwnerId?.let {
                args.putInt(
                    ARGS_PLAYLIST_OWNER_ID,
                    playlistOwnerId
                )
            }
            args.putBoolean(
                ARGS_IS_FROM_CREATE_FOR_OTHER,
                isFromPlaylistForOtherTab
            )
            fragment.arguments = args
            return fragment
        }
    }
}
