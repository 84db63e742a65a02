/*
 * Shows and edits one playlist according to the viewer's roles in groupList, which decide admin
 * rights, sole ownership, what may be edited and which menus appear. onViewCreated attaches the
 * presenter, reads the arguments, binds the UI and starts loading; the presenter answers through
 * the PlaylistManagementView callbacks, and menu taps come back from DialogBottomPlaylist. Each
 * list pages by the next number of its last response, and a response with no previous page starts
 * that list over. The fragment clears and checks contentList and secondContentList itself while
 * adding and removing through the adapters it handed them to, and tells the host through
 * NotiUpdate when contents or the cover change.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogBottomPlaylist
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistGroup
import com.talsazo.hrd.data.model.response.success.learningplaylist.UpdatePlaylistRequestImage
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewLearningPlaylistCurriculumBinding
import com.talsazo.hrd.databinding.ViewSessionExpandBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.ImageStack
import com.talsazo.hrd.helper.ItemTouchHelperCallback
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.NetWorkUtils
import java.io.File
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * The curriculum tab of a playlist's manage page: the playlist's details and cover, its contents
 * (which can be reordered, marked unremovable or removed) and a second list of the contents asked
 * to be added (for a sole owner) or recommended.
 */
class PlaylistManagementFragment : BaseFragment<ViewLearningPlaylistCurriculumBinding>(), PlaylistManagementView,
    PlaylistManagementContentAdapter.Listener, DialogBottomPlaylist.ClickListener {

    /**
     * Injected in onCreate; attached to this view in onViewCreated and detached in onDestroyView.
     */
    @Inject
    lateinit var presenter: PlaylistManagementPresenter

    /**
     * Serves the playlist's own contents, set up in bindUI with contentList and drag support.
     */
    @Inject
    lateinit var adapterContentPlaylistManagement: PlaylistManagementContentAdapter

    /**
     * Serves the pending or recommended list, set up in bindUI with secondContentList and a
     * "pending" or "recommend" label.
     */
    @Inject
    lateinit var adapterSecondListManagement: PlaylistManagementContentAdapter

    /**
     * Taken from dataManagerUtils in onCreate; gives the dictionary texts and the upload size
     * limit.
     */
    lateinit var dataManager: DataManager
    /**
     * Set from the arguments in getArgs, then replaced by each setPlaylistDetail call, so later
     * requests use the latest detail.
     */
    private lateinit var playlist: Playlist
    /**
     * The viewer's roles on this playlist; empty when the argument is missing, which hides the
     * role row and skips loading requests.
     */
    private var groupList = ArrayList<PlaylistGroup>()
    private var isStartFromManagePage = false
    private var playlistOwnerId: Int = 0
    private var isFromPlaylistForOtherTab = false
    /**
     * The host activity when it implements NotiUpdate, otherwise null so every notification is
     * skipped.
     */
    private var notiUpdate: NotiUpdate? = null
    private val contentList = ArrayList<PlaylistContentSetting>()
    private val secondContentList = ArrayList<PlaylistContentSetting>()
    /**
     * Page number for the next contents request from the last response; null means no more pages,
     * and see-more falls back to 1.
     */
    private var contentNext: Int? = null
    /**
     * Same as contentNext, for the second list.
     */
    private var secondNext: Int? = null
    /**
     * Makes the read-more setup run once per setPlaylistDetail; reset there and cleared by the
     * first pre-draw pass.
     */
    private var isSetSeeMore = true

    private val isAdmin get() = groupList.any { it.code == "admin" }
    /**
     * Worked out by LearningPlaylistUtils from the groups; it picks the second list's label and
     * request type.
     */
    private val isJustOwner get() = LearningPlaylistUtils.getIsJustOwner(groupList)

    /** A sole owner sees the contents they asked to add (request type 1), others the recommended ones (2). */
    private val secondRequestType get() = if (isJustOwner) 1 else 2

    /**
     * Registered as a field, so it exists before the fragment starts, which
     * registerForActivityResult needs. A null uri, as on a cancelled pick, does nothing.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            val imagePath = ImageUtils.getImagePathFromUri(requireContext(), it)
            // Size in bytes of the chosen file; an unresolved path gives 0.0, but the null check
            // below still rejects it.
            val fileSize = imagePath?.let { path -> File(path).length().toDouble() } ?: 0.0
            // The upload happens only when the path resolves and the size does not exceed
            // dataManager.limitUploadFileSize.
            if (imagePath != null && fileSize <= dataManager.limitUploadFileSize) {
                presenter.uploadImageLearningPlayListToS3(playlist.id, File(imagePath))
            } else {
                Toast.makeText(context, "File size exceeds the limit or invalid file.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that is not a NotiUpdate just leaves notiUpdate null.
        notiUpdate = context as? NotiUpdate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onViewCreated, which uses the injected presenter and adapters.
        fragmentComponent().inject(this)
        dataManager = dataManagerUtils.getDataManager()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewLearningPlaylistCurriculumBinding = ViewLearningPlaylistCurriculumBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach first so presenter answers to loadData reach this view; getArgs must run before
        // bindUI, which reads playlist and groupList.
        presenter.attachView(this)
        getArgs()
        bindUI()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    private fun getArgs() {
        // The playlist argument is required: the !! throws without it. newInstance always puts it.
        requireArguments().let { bundle ->
            playlist = bundle.getParcelable(ARGS_PLAYLIST_DETAIL)!!
            groupList = bundle.getParcelableArrayList(ARGS_PLAYLIST_GROUP_LIST) ?: arrayListOf()
            isStartFromManagePage = bundle.getBoolean(ARGS_IS_START_FROM_MANAGE_PAGE)
            // Defaults to 0 when newInstance got a null owner id and left the key out.
            playlistOwnerId = bundle.getInt(ARGS_PLAYLIST_OWNER_ID, 0)
            isFromPlaylistForOtherTab = bundle.getBoolean(ARGS_IS_FROM_CREATE_FOR_OTHER)
        }
    }

    override fun bindUI() {
        setPlaylistDetail(playlist)
        // The fourth argument is true for admins and for playlistType 1, the same test that
        // enables dragging below.
        adapterContentPlaylistManagement.setAdapter(context2, dataManager, contentList, isAdmin || playlist.playlistType == 1, true, null, groupList, playlist.playlistType)
        adapterContentPlaylistManagement.setClickListener(this)
        adapterSecondListManagement.setAdapter(context2, dataManager, secondContentList, false, true, if (isJustOwner) "pending" else "recommend", groupList, playlist.playlistType)
        adapterSecondListManagement.setClickListener(this)
        with(binding) {
            // See-more asks for the stored next page; the fallback to 1 only applies if no next
            // page is known.
            setSession(layoutSessionExpandAllPlayList, dataManager.getDict("contents")) {
                presenter.callPlaylistContentList(playlist.id, contentNext ?: 1)
            }
            layoutSessionExpandAllPlayList.rvItemExpandableLayout.adapter = adapterContentPlaylistManagement
            // Reordering by drag is for the playlist's admins and for public playlists.
            if (isAdmin || playlist.playlistType == 1) {
                // The helper reports moves to this fragment through onItemMove.
                ItemTouchHelper(ItemTouchHelperCallback(adapterContentPlaylistManagement))
                    .attachToRecyclerView(layoutSessionExpandAllPlayList.rvItemExpandableLayout)
            }
            // The header label and the request type both follow isJustOwner: "pending" with type
            // 1, otherwise "recommend" with type 2.
            setSession(layoutSessionExpandSecondContentList, dataManager.getDict(if (isJustOwner) "pending" else "recommend")) {
                presenter.callSecondContentList(playlist.id, secondNext ?: 1, secondRequestType)
            }
            layoutSessionExpandSecondContentList.rvItemExpandableLayout.adapter = adapterSecondListManagement
            // Hidden until setSecondContentList receives at least one item.
            layoutSessionExpandSecondContentList.root.visibility = View.GONE

            // An empty menu hides both the header add button and the empty-state add button; both
            // open the same menu.
            val addMenu = LearningPlaylistUtils.getAddContentMenuList(groupList, playlist.playlistType)
            val onAddClicked = View.OnClickListener {
                DialogBottomPlaylist(this@PlaylistManagementFragment, addMenu).show(childFragmentManager, DialogBottomPlaylist::class.java.name)
            }
            layoutSessionExpandAllPlayList.icBtnAddNewPlaylistSection.visibility = if (addMenu.isEmpty()) View.GONE else View.VISIBLE
            layoutSessionExpandAllPlayList.icBtnAddNewPlaylistSection.setOnClickListener(onAddClicked)
            emptyView.BtnAddNewPlaylist.visibility = if (addMenu.isEmpty()) View.GONE else View.VISIBLE
            emptyView.BtnAddNewPlaylist.setOnClickListener(onAddClicked)
            emptyView.tvBtnAddNewPlaylist.text = dataManager.getDict("add_content")

            // Only those who may edit the playlist's info get the name and cover buttons.
            val isEditable = isAdmin || groupList.any { it.code == "content manager" } || playlist.playlistType == 1
            // isEditable also counts the "content manager" role, which isAdmin leaves out.
            btnEditName.visibility = if (isEditable) View.VISIBLE else View.GONE
            btnEditPicture.visibility = if (isEditable) View.VISIBLE else View.GONE
            btnRemovePicture.visibility = if (isEditable) View.VISIBLE else View.GONE
            btnEditName.setOnClickListener { CreatePlaylistActivity.startEditPlaylistNameActivity(context2, playlist) }
            btnEditPicture.setOnClickListener {
                DialogBottomPlaylist(this@PlaylistManagementFragment, DialogBottomPlaylist.menuUploadList).show(childFragmentManager, DialogBottomPlaylist::class.java.name)
            }
            btnRemovePicture.setOnClickListener {
                // An empty image with false clears the cover; the "mixed" menu item sends null
                // with true instead.
                presenter.callUpdateImageLearningPlayList(playlist.id, UpdatePlaylistRequestImage("", false))
            }

            btnStartLearning.text = dataManager.getDict("start_learning")
            btnStartLearning.setOnClickListener {
                // Opened from the learning page, the manage page goes back to it instead of
                // starting another one on top.
                if (isStartFromManagePage) {
                    // Opens a new learning page sliding up over this one.
                    LearningPlaylistActivity.startPlaylistActivity(context2, playlist.id, false, playlistOwnerId = playlistOwnerId, isFromPlaylistForOtherTab = true)
                    context2.overridePendingTransition(R.anim.anim_view_push_in_up, R.anim.anim_no_change)
                } else {
                    // Otherwise closes this page to return to the learning page below, sliding
                    // down.
                    context2.onBackPressed()
                    context2.overridePendingTransition(R.anim.anim_no_change, R.anim.anim_view_push_out_down)
                }
            }
        }
    }

    /**
     * Sets up a collapsible section. It starts expanded without animation, a header tap toggles it
     * with animation, and the arrow turns 180 degrees while expanded. See-more stays hidden until
     * a response reports a next page; tapping it hides itself and shows the progress bar until the
     * matching set-list callback hides the bar again.
     */
    private fun setSession(session: ViewSessionExpandBinding, name: String, onSeeMore: () -> Unit) {
        session.tvSessionName.text = name
        session.rvItemExpandableLayout.layoutManager = LinearLayoutManager(context2)
        session.expandableLayout.expand(false)
        session.layoutUnclick.setOnClickListener {
            session.expandableLayout.toggle(true)
            session.btnExpand.rotation = if (session.expandableLayout.isExpanded) 180f else 0f
        }
        session.btnSeemore.text = dataManager.getDict("see_more")
        session.btnSeemore.visibility = View.GONE
        session.btnSeemore.setOnClickListener {
            session.btnSeemore.visibility = View.GONE
            session.progressBar.visibility = View.VISIBLE
            onSeeMore()
        }
    }

    /**
     * Without a network nothing is requested and the lists stay as they are.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, dataManager)) {
            // Its answer comes back through setPlaylistDetail.
            presenter.callLearningPlaylistDetail(playlist.id)
            // Only a viewer with a group on the playlist may read its requests; one with none gets just the contents.
            presenter.callPlaylistContentList(playlist.id, 1, groupList.isNotEmpty(), secondRequestType)
        }
    }

    /**
     * Runs from bindUI with the argument playlist and again from the presenter with fresh detail.
     * Each run also sends the host the notification count, 0 when absent.
     */
    override fun setPlaylistDetail(playlist: Playlist) {
        this.playlist = playlist
        notiUpdate?.onUpdateNotificationCount(playlist.totalNotification ?: 0)
        with(binding) {
            imgItem.setImageCenterCrop(playlist.image)
            tvPlaylistName.text = playlist.name
            tvPlaylistDescription.text = playlist.desc
            // Clearing the tag makes makeTextViewResizable save this new description as the full
            // text, not a previous one.
            tvPlaylistDescription.tag = null
            tvPlaylistDescription.visibility = if (playlist.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
            isSetSeeMore = true
            // lineCount is only known once laid out, so the check waits for the first draw; the
            // listener removes itself to run once.
            tvPlaylistDescription.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    tvPlaylistDescription.viewTreeObserver.removeOnPreDrawListener(this)
                    if (isSetSeeMore) {
                        isSetSeeMore = false
                        // Worked example: a five-line description has lineCount 5, more than 3, so
                        // it is cut to three lines and gets the read_more link; three lines or
                        // fewer are left whole.
                        makeTextViewResizable(tvPlaylistDescription, 3, dataManager.getDict("read_more"), true, tvPlaylistDescription.lineCount > 3)
                    }
                    return true
                }
            })
            tvLastUpdate.text = String.format(
                "%s: %s", dataManager.getDict("last_update"),
                DateTimeUtils.convertDateFormateToDateTimeFormat(DateTimeUtils.isoDateTimeFormat(playlist.datetimeLastUpdate))
            )
            layoutRole.visibility = if (groupList.isEmpty()) View.GONE else View.VISIBLE
            // Each group's code becomes its dictionary role name, with a null code passed as "".
            tvTag.text = groupList.joinToString(", ") { LearningPlaylistUtils.getRoleDict(it.code ?: "", dataManager) }
            val collaborateList = playlist.collaborateGroupListList
            if (!collaborateList.isNullOrEmpty()) {
                layoutCollaborators.visibility = View.VISIBLE
                ImageStack.setImageStackPlaylist(imgStack1, imgStack2, imgStack3, imgStack4, layoutImageStack4, tvAmount, collaborateList)
                // messageChoice picks the unit wording for the count, for example for 1 and for 4
                // collaborators.
                tvCollaboratorsAmount.text = MessageFormatHelper.messageChoice(dataManager.getDict("collaborator_unit"), collaborateList.size)
            } else {
                layoutCollaborators.visibility = View.GONE
            }
        }
    }

    /**
     * Turns the untyped results into JSON and parses them into a typed list through the type
     * token.
     */
    private fun parseContents(response: BaseResponseList): ArrayList<PlaylistContentSetting> =
        Gson().fromJson(JSONArray(response.results).toString(), PlaylistContentSettingListTypeToken().type)

    /**
     * Worked example: page 1 with next = 2 clears the list, adds its items and shows see-more;
     * tapping it requests page 2, whose non-null previous makes it append, and a null next hides
     * see-more.
     */
    override fun setContentPlaylist(baseResponseList: BaseResponseList) {
        val session = binding.layoutSessionExpandAllPlayList
        // A first page replaces the list (after a reload); later pages are appended.
        if (baseResponseList.previous == null) contentList.clear()
        adapterContentPlaylistManagement.addAll(parseContents(baseResponseList))
        contentNext = baseResponseList.next
        session.progressBar.visibility = View.GONE
        session.btnSeemore.visibility = if (contentNext != null) View.VISIBLE else View.GONE
        // Shows the server's total when given, otherwise the number loaded so far.
        session.tvSessionHeaderTotal.text = (baseResponseList.count ?: contentList.size).toString()
        binding.layoutEmptyPlaylist.visibility = if (contentList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Pages like setContentPlaylist, but the whole section is hidden while its list is empty
     * instead of showing the empty layout.
     */
    override fun setSecondContentList(baseResponseList: BaseResponseList) {
        val session = binding.layoutSessionExpandSecondContentList
        if (baseResponseList.previous == null) secondContentList.clear()
        adapterSecondListManagement.addAll(parseContents(baseResponseList))
        secondNext = baseResponseList.next
        session.progressBar.visibility = View.GONE
        session.btnSeemore.visibility = if (secondNext != null) View.VISIBLE else View.GONE
        session.tvSessionHeaderTotal.text = (baseResponseList.count ?: secondContentList.size).toString()
        session.root.visibility = if (secondContentList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The new order is sent at once and the host is told without waiting for the server's answer.
     */
    override fun onItemMove(movedContentId: Int, toPosition: Int) {
        presenter.callLearningPlaylistContentSort(playlist.id, movedContentId, toPosition)
        notiUpdate?.onUpdateContentList()
    }

    override fun onItemBtnMoreClicked(playlistContentSetting: PlaylistContentSetting, isRecommend: Boolean, position: Int) {
        // The menu depends on the viewer's roles, whether the item may be removed, and whether it
        // came from the recommended list.
        val menuList = LearningPlaylistUtils.getDashboardContentMenuList(groupList, playlistContentSetting.isRemovable, isRecommend)
        DialogBottomPlaylist(this, menuList, playlistContentSetting, position).show(childFragmentManager, DialogBottomPlaylist::class.java.name)
    }

    /**
     * Cover and add menus pass no content, so contentId is 0 and itemPosition is unused on those
     * paths.
     */
    override fun onDialogBottomListMenuItemClicked(itemClickedName: String, playlistContentSetting: PlaylistContentSetting?, itemPosition: Int) {
        val contentId = playlistContentSetting?.id ?: 0
        // Items of the second list are requests: removing one deletes the request.
        val isRequestContent = secondContentList.contains(playlistContentSetting)
        // 1 and 2 passed to the search screen match the request types of secondRequestType. The
        // unremovable items send false to mark an item unremovable and true to undo it. Names not
        // listed here are ignored.
        when (itemClickedName) {
            "upload_cover" -> pickImageLauncher.launch("image/*")
            "mixed" -> presenter.callUpdateImageLearningPlayList(playlist.id, UpdatePlaylistRequestImage(null, true))
            "add_content" -> SearchSuggestionActivity.startActivityAddContentToPlaylist(context2, 99, playlist)
            "ask_to_add_content" -> SearchSuggestionActivity.startActivityAddContentToPlaylist(context2, 1, playlist)
            "recommend" -> SearchSuggestionActivity.startActivityAddContentToPlaylist(context2, 2, playlist)
            "remove_from_playlist", "remove_recommend" -> {
                if (isRequestContent) presenter.callPlaylistDeleteRequestContent(playlist.id, contentId, itemPosition)
                else presenter.callLearningPlayListContentDelete(playlist.id, contentId, itemPosition)
            }
            "change_to_unremovable" -> presenter.callLearningPlayListContentUpdate(playlist.id, contentId, itemPosition, false)
            "cancel_unremovable" -> presenter.callLearningPlayListContentUpdate(playlist.id, contentId, itemPosition, true)
        }
    }

    /**
     * position is the one the menu was opened with; only the matching adapter loses the item, and
     * its emptiness is checked again.
     */
    override fun onDeleteContentSuccess(position: Int, isRequestContent: Boolean) {
        if (isRequestContent) {
            adapterSecondListManagement.removeItem(position)
            binding.layoutSessionExpandSecondContentList.root.visibility = if (secondContentList.isEmpty()) View.GONE else View.VISIBLE
        } else {
            adapterContentPlaylistManagement.removeItem(position)
            binding.layoutEmptyPlaylist.visibility = if (contentList.isEmpty()) View.VISIBLE else View.GONE
        }
        notiUpdate?.onUpdateContentList()
    }

    /**
     * Only the main list is updated, since only its items offer the removable toggle.
     */
    override fun onUpdateContentSuccess(position: Int, playlistContentSetting: PlaylistContentSetting) {
        adapterContentPlaylistManagement.updateItem(position, playlistContentSetting)
        notiUpdate?.onUpdateContentList()
    }

    /**
     * Cover changes also count as a content update for the host.
     */
    override fun onUpdateCoverSuccess(image: String) {
        binding.imgItem.setImageCenterCrop(image)
        notiUpdate?.onUpdateContentList()
    }

    /**
     * Puts the clickable span on the first occurrence of spanableText; if the text lacks it, the
     * text comes back without a span.
     */
    private fun addClickablePartTextViewResizable(strSpanned: Spanned, tv: TextView, spanableText: String, viewMore: Boolean): SpannableStringBuilder {
        val str = strSpanned.toString()
        val ssb = SpannableStringBuilder(strSpanned)
        if (str.contains(spanableText)) {
            ssb.setSpan(
                PlaylistManagementClickableSpan(tv, viewMore, this),
                str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length, 0
            )
        }
        return ssb
    }

    /**
     * Cuts the text to maxLine lines (all lines for -1) and appends the clickable expandText, which
     * toggles between the collapsed and the expanded description.
     */
    fun makeTextViewResizable(tv: TextView, maxLine: Int, expandText: String, viewMore: Boolean, isMoreThanMaxLine: Boolean) {
        // Text that fits needs no link and is left as it is.
        if (!isMoreThanMaxLine) return
        // Only the first call saves the full text in the tag, so later collapses still have the
        // whole description.
        if (tv.tag == null) tv.tag = tv.text
        // Moves the cut back so the appended label fits on the last kept line; a label of 5 or
        // fewer characters moves nothing. Example: a 9-character label gives endIndex 4.
        val endIndex = if (expandText.length > 5) expandText.length - 5 else 0
        // Waits for layout, because line ends are only known afterwards; the listener removes
        // itself so the text is cut once per call.
        tv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Without a layout nothing changes.
                val layout = tv.layout ?: return
                val lineEnd = if (maxLine > 0 && tv.lineCount >= maxLine) {
                    (layout.getLineEnd(maxLine - 1) - endIndex).coerceAtLeast(0)
                } else {
                    layout.getLineEnd(layout.lineCount - 1)
                }
                // Builds plain text, so styling from the old text is dropped before the span is
                // added.
                val text = "${tv.text.subSequence(0, lineEnd)} $expandText"
                // Without LinkMovementMethod, taps on the span would not reach the clickable span.
                tv.movementMethod = LinkMovementMethod.getInstance()
                tv.setText(addClickablePartTextViewResizable(SpannableString(text), tv, expandText, viewMore), TextView.BufferType.SPANNABLE)
            }
        })
    }

    override fun showLoading() {
        binding.progressBarBottomLayout.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBarBottomLayout.visibility = View.GONE
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // ServiceResult decides how the error is shown to the user.
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2, responseCode, dataManager)
    }

    companion object {
        private const val ARGS_PLAYLIST_DETAIL = "ARGS_PLAYLIST_DETAIL"
        private const val ARGS_PLAYLIST_GROUP_LIST = "ARGS_PLAYLIST_GROUP_LIST"
        private const val ARGS_IS_START_FROM_MANAGE_PAGE = "ARGS_IS_START_FROM_MANAGE_PAGE"
        private const val ARGS_PLAYLIST_OWNER_ID = "ARGS_PLAYLIST_OWNER_ID"
        private const val ARGS_IS_FROM_CREATE_FOR_OTHER = "ARGS_IS_FROM_CREATE_FOR_OTHER"

        /**
         * A null playlistOwnerId leaves its key out, so getArgs reads 0.
         */
        fun newInstance(
            playlist: Playlist,
            groupList: ArrayList<PlaylistGroup>,
            isStartFromManagePage: Boolean,
            playlistOwnerId: Int?,
            isFromPlaylistForOtherTab: Boolean = false
        ): PlaylistManagementFragment {
            return PlaylistManagementFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_PLAYLIST_DETAIL, playlist)
                    putParcelableArrayList(ARGS_PLAYLIST_GROUP_LIST, groupList)
                    putBoolean(ARGS_IS_START_FROM_MANAGE_PAGE, isStartFromManagePage)
                    playlistOwnerId?.let { putInt(ARGS_PLAYLIST_OWNER_ID, it) }
                    putBoolean(ARGS_IS_FROM_CREATE_FOR_OTHER, isFromPlaylistForOtherTab)
                }
            }
        }
    }
}
