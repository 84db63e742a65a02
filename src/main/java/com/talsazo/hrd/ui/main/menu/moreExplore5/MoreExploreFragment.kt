/*
 * Builds the "more" menu screen as one vertical RecyclerView whose ConcatAdapter stacks section
 * adapters, each filled by streams observed on activity-shared view models. Clicks from those
 * adapters come back through the listener interfaces the fragment implements and lead to
 * activities, web views, bottom sheets or view-model calls. Creating content is a round trip:
 * onCreateUGCClicked asks Home5ViewModel for create groups, handleCreateList shows them in a
 * bottom sheet, onMaterialItemClicked calls CreateViewModel, and the create handlers open the
 * matching editor. Chat support works the same way, with NewChatViewModel returning either a room
 * id that opens a chat web view or an error that shows a warning dialog.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import analytics.AnalyticEvent
import app.config.ConfigStore
import dictionary.Dictionary

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseBottomSheetDialog
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.checkDeeplink
import com.talsazo.core.utils.extension.observe as observeCore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogAlert5
import com.talsazo.hrd.data.model.request.CoordinatorResponse
import com.talsazo.hrd.data.model.response.home5.ContentType
import com.talsazo.hrd.data.model.response.home5.HomePlaylistItem
import com.talsazo.hrd.data.model.response.home5.HomeSection
import com.talsazo.hrd.data.model.response.home5.MenuDetail
import com.talsazo.hrd.data.model.response.home5.SubSectionX
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.learningcontent.CreateGroup
import com.talsazo.hrd.databinding.DialogLearningRequestWarningBinding
import com.talsazo.hrd.databinding.FragmentMoreExploreBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.observeEvent
import com.talsazo.hrd.helper.DeepLinkHelper
import com.talsazo.hrd.ui.main.calendar5.Calendar5Activity
import com.talsazo.hrd.ui.main.content.AllContentActivity
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXTabActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.ArticleActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.LearningRequestWarningDialog
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.ui.main.content.main.pathway.PathwayActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListActivity
import com.talsazo.hrd.ui.main.extension.ExtensionBaseUtils
import com.talsazo.hrd.ui.main.idp.ui.planlistjourney.IDPPlanListJourneyActivity
import com.talsazo.hrd.ui.main.idp.ui.teammemberlist.IDPTeamMemberPlanActivity
import com.talsazo.hrd.ui.main.menu.MyPlayWebView.MyPlayWebViewActivity
import com.talsazo.hrd.ui.main.menu.create5.CreateViewModel
import com.talsazo.hrd.ui.main.menu.explore.ExploreActivity
import com.talsazo.hrd.ui.main.menu.home5.Home5ViewModel
import com.talsazo.hrd.ui.main.menu.home5.viewholder.CreateNewPlaylistAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HomeCreateMaterialAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PlaylistAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TitleAdapter
import com.talsazo.hrd.ui.main.menu.moreExplore5.adapter.CreateUGCAdapter
import com.talsazo.hrd.ui.main.menu.moreExplore5.adapter.LearnAdapter
import com.talsazo.hrd.ui.main.menu.moreExplore5.adapter.MainItemAdapter
import com.talsazo.hrd.ui.main.menu.moreExplore5.adapter.MainListSelectorBottomSheetDialog
import com.talsazo.hrd.ui.main.menu.moreExplore5.adapter.MoreExplore5Adapter
import com.talsazo.hrd.ui.main.menu.moreExplore5.adapter.MoreExploreAdapter
import com.talsazo.hrd.ui.main.menu.moreExplore5.adapter.MoreItem
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.CompetencyProfileActivity
import com.talsazo.hrd.ui.main.menu.notification.NotificationActivity
import com.talsazo.hrd.ui.main.newchat.NewChatViewModel
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.Section
import com.talsazo.og.getBaseChatUrl
import com.talsazo.og.getBaseUrl

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Each adapter below is built with this fragment as its listener, so every row click arrives in
 * one of the overrides further down.
 */
class MoreExploreFragment : BaseBindingFragment<FragmentMoreExploreBinding>(),
    MainItemAdapter.ClickListener,
    ListenerUtils.Home5SeeAll,
    MoreExploreAdapter.ClickListener,
    LearnAdapter.ClickListener,
    MoreExplore5Adapter.ClickListener,
    CreateUGCAdapter.ClickListener,
    PlaylistAdapter.ClickListener,
    HomeCreateMaterialAdapter.ClickListener,
    CreateNewPlaylistAdapter.ClickListener {

    /**
     * Localized labels and dialog texts are looked up by key through getDict.
     */
    private val dictionary: Dictionary by inject()
    /**
     * Holds the feature flags, colors, access token and language that decide what the toolbar,
     * menu and grow sheet show.
     */
    private val pref: ConfigStore by inject()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentMoreExploreBinding.inflate(inflater, container, false)

    /**
     * Only home5ViewModel is returned here; createViewModel and newChatViewModel are not in this
     * list.
     */
    override fun getViewModels(): List<BaseViewModel2> = listOf(home5ViewModel)

    /**
     * The adapters are lazy, so they are built on first access in setupRecyclerview, when this
     * fragment already exists to act as their listener.
     */
    private val firstAdapter by lazy { MainItemAdapter(this) }
    /**
     * sharedViewModel takes the instance from the host activity, so menu data and refresh state
     * are shared with other fragments in the same activity.
     */
    private val home5ViewModel: Home5ViewModel by sharedViewModel()
    /**
     * Holds the last non-null profile handed to handleProfile.
     */
    private var profile: Profile? = null
    private val createViewModel: CreateViewModel by sharedViewModel()

    /**
     * Each title adapter shows a single header row and stays empty until its section handler
     * submits the Section value, so a section without data has no header.
     */
    private val exploreTitleAdapter by lazy { TitleAdapter(this) }
    private val exploreAdapter by lazy { MoreExploreAdapter(this) }

    private val moreTitleAdapter by lazy { TitleAdapter(this) }
    private val moreAdapter by lazy { MoreExplore5Adapter(this) }
    private val createUGCAdapter by lazy { CreateUGCAdapter(this) }
    /**
     * learnAdapter is not part of the main list; it only fills the bottom sheet opened for the
     * "learn" item in onItemClicked.
     */
    private val learnAdapter by lazy { LearnAdapter(this) }

    private val newChatViewModel: NewChatViewModel by sharedViewModel()

    /**
     * Assigned in setupRecyclerview; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var concatAdapter: ConcatAdapter
    private var adapterList: List<RecyclerView.Adapter<*>> = ArrayList()

    /**
     * Attaches the list and pull-to-refresh, then sets up the toolbar buttons and logs one screen
     * view for "more".
     */
    override fun initView() {
        super.initView()
        setupRecyclerview()
        setupPullRefresh()
        binding.toolbar.run {
            setToolBarWithBackIcon(
                layoutToolbar, tvTitle, dictionary.getDict("more"),
                listOf(
                    binding.toolbar.btnCalendar,
                    binding.toolbar.btnNotification
                )
            )
            // When chat is off, the badge is hidden together with the button, and
            // handleNotificationChatBadge also checks this flag, so a later badge event can't show
            // it again.
            if (pref.isShowChat) {
                btnChat.visibility = View.VISIBLE
                btnChat.setImageTintListExt(pref.getHeaderTextColor)
            } else {
                btnChat.visibility = View.GONE
                imgBadgeChat.visibility = View.GONE
            }
            btnCalendar.visibility = View.VISIBLE
            btnCalendar.setOnClickListener {
                Calendar5Activity.startActivity(requireActivity())
            }
            btnNotification.visibility = View.VISIBLE
            btnNotification.setOnClickListener {
                // The badge is cleared before opening the notification list; onResume fetches
                // notifications again when the user comes back.
                home5ViewModel.input.clearBadgeNotification()
                NotificationActivity.startActivity(requireActivity())
            }
            btnChat.setOnClickListener {
                WebviewActivity.startActivity(requireActivity(),
                    getBaseChatUrl("${getString(R.string.ngle_host)}", pref),
                    8,
                    isShowToolbar = true)
            }
        }
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("more"))
    }

    /**
     * Every section and badge is driven by these registrations; createList and both create
     * responses use observeEvent, while the badge streams use the core observe helper.
     */
    override fun observer() {
        super.observer()
        observe(home5ViewModel.isMenuRefreshing, ::handleMenuRefreshing)
        observe(home5ViewModel.moreFirstPartList, ::handleFirstPart)
        observe(home5ViewModel.exploreList, ::handleExplorePart)
        observe(home5ViewModel.moreList, ::handleMorePart)
        observe(home5ViewModel.learnList, ::handleLearnPart)
        observeCore(home5ViewModel.showNotificationBadge, ::handleNotificationBadge)
        observeCore(home5ViewModel.showBadgeNotiChatBadge, ::handleNotificationChatBadge)
        observeEvent(home5ViewModel.createList, ::handleCreateList)
        observe(home5ViewModel.profile, ::handleProfile)

        observe(newChatViewModel.getChatRoomId(), ::handleChatSupport)
        observe(newChatViewModel.getErrorRes(), ::handleError)

        observeEvent(createViewModel.ugcMainResponse, ::handleUgcMainResponse)
        observeEvent(createViewModel.materialCreateResponse, ::handleMaterialCreate)
    }

    /**
     * A null value counts as not refreshing, so the spinner stops.
     */
    internal fun handleMenuRefreshing(isRefreshing: Boolean?) {
        binding.layoutSwipeToRefresh.isRefreshing = isRefreshing ?: false
    }

    /**
     * A null list is ignored and the adapter keeps what it showed before.
     */
    internal fun handleFirstPart(list: List<HomeSection>?) {
        list?.let { firstAdapter.submitList(it) }
    }

    /**
     * The Explore header and items are submitted only for a non-empty list; a later null or empty
     * list leaves the earlier rows on screen.
     */
    internal fun handleExplorePart(list: List<Pair<String?, SubSectionX?>>?) {
        if (!list.isNullOrEmpty()) {
            exploreTitleAdapter.submitList(mutableListOf(Section.EXPLORE))
            exploreAdapter.submitList(list)
        }
    }

    /**
     * Unlike Explore, any non-null list, even an empty one, sets the More header; with chat
     * enabled the list first gets the support entry added by setChatWithSupport.
     */
    internal fun handleMorePart(list: List<MenuDetail>?) {
        list?.let {
            moreTitleAdapter.submitList(mutableListOf(Section.MORE))
            if (pref.isShowChat) moreAdapter.submitList(setChatWithSupport(it))
            else moreAdapter.submitList(it)
        }
    }

    internal fun handleLearnPart(list: List<SubSectionX>?) {
        list?.let { learnAdapter.submitList(it) }
    }

    /**
     * The stream carries Unit as a flag: any emitted value shows the dot and null hides it.
     */
    internal fun handleNotificationBadge(unit: Unit?) {
        if (unit != null) binding.toolbar.imgBadgeNotification.visibility = View.VISIBLE
        else binding.toolbar.imgBadgeNotification.visibility = View.GONE
    }

    /**
     * The chat dot needs both an emitted value and the chat flag, so it stays hidden whenever chat
     * is off.
     */
    internal fun handleNotificationChatBadge(unit: Unit?) {
        if (unit != null && pref.isShowChat) binding.toolbar.imgBadgeChat.visibility = View.VISIBLE
        else binding.toolbar.imgBadgeChat.visibility = View.GONE
    }

    /**
     * Ends the loading state set by onMaterialItemClicked or the create flow, then builds a fresh
     * ConcatAdapter around the reused create adapters for the bottom sheet. Only the first group
     * titled "playlist" and the first titled "learning_material" are used, and other groups are
     * skipped. If one is missing, its adapter keeps its previous list. Example: groups [playlist,
     * learning_material, quiz] fill the two adapters and quiz is dropped.
     */
    internal fun handleCreateList(list: List<CreateGroup>?) {
        handleLoading(false)
        list?.let { itList ->
            createTitleAdapter.submitList(listOf(Section.CREATE))
            createConcatAdapter =
                ConcatAdapter(
                    createTitleAdapter,
                    createNewPlaylistAdapter,
                    createMaterialAdapter
                )
            val listPlaylist = itList.filter { group -> group.title == "playlist" }
            val listMaterial = itList.filter { group -> group.title == "learning_material" }
            if (listPlaylist.isNotEmpty()) {
                createNewPlaylistAdapter.submitList(listPlaylist.first().content_type_list)
            }
            if (listMaterial.isNotEmpty()) {
                createMaterialAdapter.setTitle(listMaterial.first().title)
                createMaterialAdapter.submitList(listMaterial.first().content_type_list)
            }

            // createConcatAdapter is assigned above, right before this dialog reads it, which
            // satisfies its lateinit contract.
            MainListSelectorBottomSheetDialog.createDialog(
                adapter = createConcatAdapter,
                size = BaseBottomSheetDialog.HeightState.WARP_CONTENT)
                .show(childFragmentManager,
                    MainListSelectorBottomSheetDialog::class.java.name)
        }
    }

    /**
     * Saves the creator ability to preferences, with false when abilities or creator is null, and
     * adds the single UGC create row only for creators; a false value does not remove a row
     * submitted earlier.
     */
    internal fun handleProfile(profile: Profile?) {
        profile?.let { itProfile ->
            this.profile = itProfile
            pref.setCreator(itProfile.abilities?.creator ?: false)
            if (itProfile.abilities?.creator == true) {
                createUGCAdapter.submitList(listOf(MenuDetail(1, null, "UGC_CREATE", null)))
            }
        }
    }

    /**
     * The first element is a content-type key matched with contains in this exact order.
     * "external_video" is checked before "video" because it also contains "video" and would
     * otherwise take the video branch. Flash cards open with the id of the flash card held in
     * createViewModel.input, and both ids fall back to 0 when null.
     */
    internal fun handleUgcMainResponse(ugcMainResponse: Pair<String, UgcMainResponse>?) {
        handleLoading(false)
        ugcMainResponse?.let {
            if (it.first.contains("external_video")) {
            } else if (it.first.contains("video")) {
                UGCMaterialCreateActivity.startActivity(requireActivity(),
                    it.second,
                    isEdit = false,
                    "video")
            } else if (it.first.contains("audio")) {
                UGCMaterialCreateActivity.startActivity(requireActivity(),
                    it.second,
                    isEdit = false,
                    "audio")
            } else if (it.first.contains("document")) {
            } else if (it.first.contains("article")) {
            } else if (it.first.contains("flash_card")) {
                LearningMaterialFlashCardDetailActivity.startActivity(requireActivity(),
                    flashCardId = createViewModel.input.flashCard.id ?: 0,
                    cardId = it.second.id ?: 0,
                    cardSize = 1, position = 0,
                    mFlashCardMain = createViewModel.input.flashCard)
            }
        }
    }

    /**
     * Uses the same key matching as handleUgcMainResponse, including testing "external_video"
     * before "video", but here both video keys open MaterialExternalVideoActivity with the created
     * material.
     */
    internal fun handleMaterialCreate(materialCreateResponse: Pair<String, MaterialCreateResponse>?) {
        handleLoading(false)
        materialCreateResponse?.let {
            if (it.first.contains("external_video")) {
                MaterialExternalVideoActivity.startActivity(
                    requireContext(),
                    it.second, false, "video")
            } else if (it.first.contains("video")) {
                MaterialExternalVideoActivity.startActivity(requireContext(),
                    it.second, false, "video")
            } else if (it.first.contains("audio")) {

            } else if (it.first.contains("document")) {
                // Request code 999 marks this upload launch in the activity-result callback.
                startActivityForResult(
                    MaterialDocumentUploadActivity.getIntent(requireContext(), it.second.id ?: 0),
                    999)
            } else if (it.first.contains("article")) {
                // A missing id becomes 0 and a missing name becomes an empty string.
                ArticleActivity.startActivity(requireContext(),
                    it.second.id ?: 0, it.second.nameContent ?: "")
            } else if (it.first.contains("flash_card")) {
            }
        }
    }

    /**
     * The list order sets the screen order from top to bottom: UGC create row, first part, Explore
     * header and items, then More header and items.
     */
    private fun setupRecyclerview() {
        adapterList = mutableListOf(
            createUGCAdapter,
            firstAdapter,
            exploreTitleAdapter,
            exploreAdapter,
            moreTitleAdapter,
            moreAdapter)
        concatAdapter = ConcatAdapter(
            adapterList
        )
        binding.rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rv.adapter = concatAdapter
    }

    private fun setupPullRefresh() {
        // A pull calls refreshMenu, and the spinner is later turned off through isMenuRefreshing
        // and handleMenuRefreshing.
        binding.layoutSwipeToRefresh.setOnRefreshListener(home5ViewModel.input::refreshMenu)
    }

    /**
     * A "learn" item opens the learn bottom sheet whatever its second value is; every other item
     * is routed by its SubSectionX code, and unknown or null codes do nothing.
     */
    override fun onItemClicked(item: Pair<String?, SubSectionX?>) {
        if (item.first == "learn") {
            analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_learn_btn"))
            MainListSelectorBottomSheetDialog.createDialog(item.first, adapter = learnAdapter)
                .show(childFragmentManager, MainListSelectorBottomSheetDialog::class.java.name)
        } else {
            when (item.second?.code) {
                "course_coniclex" -> {
                    analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_cox_course_btn"))
                    TalsazoXTabActivity.startActivity(requireActivity())
                }
                "pathway_coniclex" -> PathwayActivity().startActivity(
                    requireActivity(), true)
                "learning_content" -> {
                    analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_material_btn"))
                    LearningMaterialListActivity.startActivity(
                        requireActivity(),
                        item.second?.content_type?.code,
                        null,
                        true)
                }
                "learning_content_coniclex" -> {
                    analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_cox_material_btn"))
                    TalsazoXTabActivity.startActivity(requireActivity(),
                        "learning_content_coniclex")
                }
                "playlist" -> {
                    analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_playlist_btn"))
                    LearningPlaylistListActivity.startActivity(requireActivity())
                }
                else -> {
                }
            }
        }
    }

    /**
     * The content-type code may be null and is passed on unchanged.
     */
    override fun onLearnItemClicked(item: SubSectionX) {
        AllContentActivity.startActivity(
            requireActivity(),
            item.content_type?.code)
    }

    override fun onExploreSeeAllCLicked() {
        ExploreActivity.startActivity(requireActivity())
    }


    /**
     * An item without a content type is a link. It counts as an in-app deep link only when it
     * contains the settings path with "api/" removed and passes checkDeeplink; otherwise it opens
     * in a web view. An item with a content type is logged and routed by its code.
     */
    override fun onMoreItemClicked(item: MenuDetail) {
        if (item.content_type == null) {
            val baseUrl = getString(R.string.path_setting).replace("api/", "")
            val path = item.link ?: ""
            if (path.contains(baseUrl) && path.checkDeeplink()) {
                DeepLinkHelper(requireActivity())
                    .execute(requireActivity(), Uri.parse(path), true, false)
            } else {
                if (item.title == MoreItem.HELP_AND_SUPPORT.id) {
                    // The link is appended to the base URL minus its last character, followed by
                    // the access token, a web-view flag and the profile language as query
                    // parameters.
                    val url = StringBuilder()
                        .append(getBaseUrl(requireContext().getString(R.string.path_setting))
                            .dropLast(1)).append(item.link ?: "")
                        .append("?access_token=${pref.accessToken}")
                        .append("&is_app_webview=true")
                        .append("&lang=${pref.profileLanguage}").toString()
                    WebviewActivity.startActivity(requireActivity(), url)
                } else if (item.title == MoreItem.BORROW_BOOKS.id) {
                    // Borrow books always opens this fixed path, whatever the item's link holds.
                    ExtensionBaseUtils.navigateToWebView("/ntl-application-web/borrow-books/", requireActivity())
                } else {
                    // A null link opens the web view with an empty string.
                    WebviewActivity.startActivity(requireActivity(), item.link ?: "")
                }
            }

        } else {
            // This branch runs only when content_type was non-null at the check above, which the
            // !! accesses rely on.
            analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent(
                analyticsHelper.moreContentType(item.content_type!!.code)))
            when (item.content_type!!.code) {
                "public_learning.publiclearning" ->
                    LearningRequestTabListActivity.startActivity(requireActivity())
                // Starts the support-chat request; the answer arrives through getChatRoomId in
                // handleChatSupport or through getErrorRes in handleError.
                MoreItem.CHAT_WITH_SUPPORT.id -> {
                    newChatViewModel.callChatSupport()
                }
                else ->
                    AllContentActivity.startActivity(requireActivity(),
                        item.content_type!!.code)
            }
        }
    }

    /**
     * Passes the profile's current value, which is null if no profile has arrived yet.
     */
    override fun onNewPlaylistClicked(item: String) {
        LearningPlaylistListActivity.startActivity(requireActivity(), home5ViewModel.profile.value)
    }

    /**
     * The result comes back through createList to handleCreateList, which opens the create bottom
     * sheet.
     */
    override fun onCreateUGCClicked() {
        home5ViewModel.input.fetchCreate()
    }

    // Inserts the chat-with-support entry after an existing chat entry, otherwise after the survey entry.
    private fun setChatWithSupport(menu: List<MenuDetail>): List<MenuDetail> {
        // The result is a copy, so the caller's list is not changed.
        val menuList = menu.toMutableList()
        val chatItem = MoreItem.CHAT_WITH_SUPPORT
        // Both the title and the content-type code are the chat id, so onMoreItemClicked sends
        // this entry to the callChatSupport branch.
        val chatWithSupport = MenuDetail(99, null, chatItem.id,
            ContentType(chatItem.id, "", "", 99, chatItem.id))
        // Indexes found in menu are valid for menuList because nothing has been added to the copy
        // yet.
        val chatIndex = menu.indexOfFirst { it.title.contains(MoreItem.CHAT_WITH_SUPPORT.id) }
        if (chatIndex < 0) {
            // Example without a chat entry: titles [a, survey, b] become [a, survey, chat, b];
            // when neither a chat nor a survey title matches, the list comes back unchanged.
            val surveyIndex = menu.indexOfFirst { it.title.contains(MoreItem.SURVEY.id) }
            if (surveyIndex >= 0 && surveyIndex + 1 <= menuList.size) {
                menuList.add(surveyIndex + 1, chatWithSupport)
            }
            return menuList
        }
        // Example with a chat entry: [x, chat, y] becomes [x, chat, chatWithSupport, y].
        if (chatIndex + 1 <= menuList.size) menuList.add(chatIndex + 1, chatWithSupport)
        return menuList
    }

    override fun onContentProviderSeeAllCLicked() {

    }

    override fun onNewsSeeAllCLicked() {

    }

    override fun onContinueSeeAllCLicked() {
    }

    override fun onLearningSeeAllCLicked() {
    }

    override fun onSeeAllCLicked(type: Section, isTalsazoX: Boolean) {
    }

    override fun onPlaylistSeeAllCLicked() {
    }

    override fun onInstructorSeeAllCLicked() {
    }

    override fun onCategorySeeAllCLicked() {
    }

    /**
     * "grow" builds its sheet rows from flags each time. With both grow flags on and a team
     * dashboard profile, it gets four rows: my_idp, my_competency_profile, a "my_team" header and
     * team_idp. A new LearnAdapter in "grow" mode shows them, and its clicks return through
     * onGrowItemClicked. Other codes do nothing.
     */
    override fun onPlayGrowItemClicked(item: HomeSection) {
        when (item.code) {
            "grow" -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_grow_btn"))
                val list = mutableListOf<SubSectionX>()
                if (pref.isGrowPlanEnable) list.add(SubSectionX("",
                    ContentType("my_idp", "", "", 0, null)))
                if (pref.isGrowCompetencyIsEnable) list.add(SubSectionX("",
                    ContentType("my_competency_profile", "", "", 0, null)))
                // The team header and team plan rows need both the team dashboard flag and the
                // grow-plan flag.
                if (home5ViewModel.profile.value?.is_team_dashboard == true && pref.isGrowPlanEnable) {
                    list.add(SubSectionX("header",
                        ContentType("header", "", "", 0, null),
                        dictionary.getDict("my_team")))
                    list.add(SubSectionX("",
                        ContentType("team_idp", "", "", 0, null)))
                }
                val growAdapter = LearnAdapter(this, "grow")
                growAdapter.submitList(list)
                MainListSelectorBottomSheetDialog.createDialog(dictionary.getDict("menu_grow"),
                    null,
                    growAdapter,
                    BaseBottomSheetDialog.HeightState.WARP_CONTENT)
                    .show(childFragmentManager, MainListSelectorBottomSheetDialog::class.java.name)
            }
            "play" -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_play_btn"))
                MyPlayWebViewActivity.startActivity(requireActivity(), 0)
            }
        }
    }

    /**
     * Header rows and unknown codes fall into the empty branch, so tapping them does nothing.
     */
    override fun onGrowItemClicked(item: SubSectionX) {
        when (item.content_type?.code) {
            "my_idp" -> {
                IDPPlanListJourneyActivity.startActivity(requireActivity())
            }
            "my_competency_profile" -> {
                CompetencyProfileActivity.startActivity(requireActivity())
            }
            "team_idp" -> {
                IDPTeamMemberPlanActivity.startActivity(requireActivity())
            }
            else -> {

            }
        }
    }

    /**
     * The loading state stays on until handleUgcMainResponse or handleMaterialCreate turns it off.
     */
    override fun onMaterialItemClicked(item: String) {
        handleLoading(true)
        createViewModel.input.callCreate(item)
    }

    override fun onPlaylistItemClicked(playlist: HomePlaylistItem) {
        LearningPlaylistActivity.startPlaylistActivity(requireActivity(),
            playlist.id,
            false)
    }

    /**
     * A playlist the user follows asks for confirmation before unfollowing, with the name set in
     * bold through the formatted template; following needs no confirmation and toggles at once.
     */
    override fun onPlaylistFollowAndUpFollowClicked(learningProgram: HomePlaylistItem) {
        if (learningProgram.follower?.is_follower == true) {
            DialogAlert5(message = dictionary.getDict("unfollow_playlist"),
                description = String.format("%s %s",
                    String.format(dictionary.getDict("confirm_unfollow_playlist_xx"),
                        "<b>${learningProgram.name ?: ""}</b>"),
                    dictionary.getDict("no_longe_be_playlist_learner")),
                color = pref.globalColorPrimary,
                positiveText = dictionary.getDict("unfollow"),
                negativeText = dictionary.getDict("cancel"),
                onPositive = {
                    home5ViewModel.input.toggleFollowPlaylist(learningProgram)
                })
                .show(parentFragmentManager, DialogAlert5::class.java.name)
        } else {
            home5ViewModel.input.toggleFollowPlaylist(learningProgram)
        }
    }

    /**
     * A missing room id becomes 0 in the room path, and the page opens with
     * WebviewActivity.TYPE_CHAT and a toolbar.
     */
    internal fun handleChatSupport(value: CoordinatorResponse?) {
        value?.let {
            val baseUrl = "${getString(R.string.ngle_host)}"
            WebviewActivity.startActivity(requireActivity(), getBaseChatUrl(baseUrl, pref, "/room/${value.chatRoomId ?: 0}/"), WebviewActivity.TYPE_CHAT, isShowToolbar = true)
        }
    }

    /**
     * The dialog content does not use errorCode, so every emission, null included, shows the same
     * no-support warning.
     */
    internal fun handleError(errorCode: Int?) {
        val warningDialog =
            LearningRequestWarningDialog(binding = DialogLearningRequestWarningBinding.inflate(layoutInflater),
                description = dictionary.getDict("warning_no_support_chat_desc"),
                rightButtonColor = requireActivity().colorStateList(pref.globalColorPrimary),
                rightButtonTitle = dictionary.getDict("close"),
                title = dictionary.getDict("warning_no_support_chat"))
        warningDialog.show()

    }


    /**
     * Fetches notifications on every resume, so the badge reflects changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        home5ViewModel.input.fetchNotification()
    }


    /**
     * Rebuilt in each handleCreateList call, while the three lazy adapters below are reused, so
     * their lists carry over between openings of the sheet.
     */
    lateinit var createConcatAdapter: ConcatAdapter
    private val createTitleAdapter by lazy { TitleAdapter(this) }
    private val createNewPlaylistAdapter by lazy { CreateNewPlaylistAdapter(this) }
    private val createMaterialAdapter by lazy { HomeCreateMaterialAdapter(this) }
}
