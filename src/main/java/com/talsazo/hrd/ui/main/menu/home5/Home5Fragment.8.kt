package com.talsazo.hrd.ui.main.menu.home5

import analytics.AnalyticEvent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe as coreObserve
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogBannerCustom
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
import com.talsazo.hrd.data.model.response.home5.HighlightMenu
import com.talsazo.hrd.data.model.response.home5.HomeHighlightMenu
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdateList
import com.talsazo.hrd.databinding.FragmentHome5Binding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.observeEvent
import com.talsazo.hrd.extension.shouldLoadMoreAtLast
import com.talsazo.hrd.ui.main.extension.ExtensionBaseUtils
import com.talsazo.hrd.ui.main.menu.home5.adapter.ContentFilterAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.AllFeedAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.CategoryAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.ContinueLearningAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightMenuAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HomeContentProviderAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HorizontalAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.InstructorAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.LearningProgramAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.NewsItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PlaylistAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PublicLearningTalsazoAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TitleAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TopBoarderAdapter
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.Section
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import app.config.ConfigStore
import java.util.Calendar
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class Home5Fragment : BaseBindingFragment<FragmentHome5Binding>(),
    HighlightItemAdapter.ClickListener,
    CategoryAdapter.ClickListener,
    ListenerUtils.Home5SeeAll,
    InstructorAdapter.ClickListener,
    HomeContentProviderAdapter.ClickListener,
    NewsItemAdapter.ClickListener,
    LearningProgramAdapter.ClickListener,
    PlaylistAdapter.ClickListener, TitleAdapter.ClickListener,
    AllFeedAdapter.ClickListener,
    ContinueLearningAdapter.ClickListener,
    HighlightMenuAdapter.ClickListener, PublicLearningTalsazoAdapter.ClickListener {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val home5ViewModel: Home5ViewModel by sharedViewModel()
    private val contentListViewModel: ContentListViewModel by sharedViewModel()
    private val greetingTitleAdapter: TitleAdapter by inject()

    private lateinit var skeleton: Skeleton

    private var isNewLogin = false
    private var isCheckDataConsent = false

    /**
     * One ConcatAdapter holds every home section. Sections appear top to bottom in the order
     * addAdapter is called, starting with the greeting title in setupHomeMenu.
     */
    val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter()
    }

    private val menuAdapter by inject<HighlightMenuAdapter>()
    /**
     * Each Koin HorizontalAdapter is created with its own inner adapter through parametersOf,
     * which gives every horizontal row a separate item adapter.
     */
    private val menuHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(menuAdapter) }

    private val highlightAdapter by inject<HighlightAdapter>()
    private val highlightHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(highlightAdapter) }

    //region Recommend News
    private val newsUpdateAdapter by inject<NewsUpdateAdapter>()
    private val newsUpdateHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(newsUpdateAdapter) }
    //endregion

    //region Category
    private val categoryTitleAdapter by inject<TitleAdapter>()

    private val categoryAdapter by inject<CategoryAdapter>()

    private val categoryHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(categoryAdapter) }

    //endregion

    //region News
    private val newsTitleAdapter by inject<TitleAdapter>()
    private val newsAdapter by inject<NewsAdapter>()
    private val newsHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(newsAdapter) }
    //endregion

    //region Banner
    private val bannerTitleAdapter by inject<TitleAdapter>()
    private val bannerAdapter by inject<BannerAdapter>()
    private val bannerHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(bannerAdapter) }
    //endregion

    //region Continuing Learning

    private val continuingLearningAdapter = inject<ContinuingLearningAdapter>()

    //endregion

    private val instructorTitleAdapter by inject<TitleAdapter>()

    private val instructorAdapter by inject<InstructorAdapter>()

    private val instructorHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(instructorAdapter) }

    private val contentProviderTitleAdapter by inject<TitleAdapter>()

    private val contentProviderAdapter by inject<HomeContentProviderAdapter>()

    private val contentProviderHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(contentProviderAdapter) }

    private val publicLearningTitleAdapter by lazy { TitleAdapter(this) }
    private val publicLearningAdapter: ContentFilterAdapter by inject()
    private val publicLearningHorizontalAdapter by lazy {
        HorizontalAdapter(publicLearningAdapter, Section.PUBLIC_LEARNING)
    }
    private val publicLearningPartnerTitleAdapter by lazy { TitleAdapter(this) }
    /**
     * This partner adapter is built here with this fragment's handler rather than injected, so
     * clicks route to onPublicLearningContentSourceClicked.
     */
    private val publicLearningPartnerAdapter by lazy {
        ContentFilterAdapter(1) { onPublicLearningContentSourceClicked(it) }
    }
    private val publicLearningPartnerHorizontalAdapter by lazy {
        HorizontalAdapter(publicLearningPartnerAdapter, Section.PUBLIC_LEARNING_SOURCE)
    }

    private val learningProgramTitleAdapter by inject<TitleAdapter>()

    private val learningProgramAdapter by inject<LearningProgramAdapter>()

    private val learningProgramHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(learningProgramAdapter) }

    private val playlistTitleAdapter by inject<TitleAdapter>()

    private val playlistAdapter by inject<PlaylistAdapter>()

    private val playlistHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(playlistAdapter) }

    // region - Survey -
    private val surveyTitleAdapter by lazy { TitleAdapter(this) }
    /**
     * Survey items reuse the all-feed click handler, which opens the content by its type code and
     * id.
     */
    private val surveyAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val surveyHorizontalAdapter by lazy { HorizontalAdapter(surveyAdapter, Section.SURVEY) }
    // endregion

    private val onboardingAdapter: OnboardingAdapter by inject()
    private val topBoarderAdapter by lazy { TopBoarderAdapter() }

    override fun extractExtras(arguments: Bundle) {
        // Bundle.getBoolean returns false when the key is absent, so a missing extra means not a
        // new login.
        isNewLogin = arguments.getBoolean("isNewLogin")
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(home5ViewModel)
    }

    override fun initView() {
        super.initView()

        // The layout manager and concat adapter must be attached before setupHomeMenu adds the
        // greeting and menu adapters to it.
        setupRecyclerview()
        setupHomeMenu()

        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("home"))

        binding.apply {

            // When chat is disabled, its badge is hidden together with the button.
            if (pref.isShowChat) {
                btnChat.visibility = View.VISIBLE
                // The chat and header icons are tinted with the configured header text color so
                // they match the header background.
                btnChat.setImageTintListExt(pref.getHeaderTextColor)
            } else {
                btnChat.visibility = View.GONE
                imgBadgeChat.visibility = View.GONE
            }

            btnChat.setOnClickListener {
                val actionBundle = Bundle().apply {
                    putBoolean(PARAM_TEST_ROUTE_TO_SREEN, true)
                }

                ExtensionUtils.setExtraInfo(
                    command = WebviewRoutes.REDIRECT_LINE_CHAT_BOT,
                    pref = pref,
                    actionPathOnClicked = WebviewRoutes.REDIRECT_LINE_CHAT_BOT,
                    callBack = {
                        findNavController().navigate(
                            R.id.urlCustomModalActivity, actionBundle
                        )
                    },
                    actionBundle = actionBundle,
                    presentation = Presentation.Bottom
                )
            }

            // The home configuration is requested on every initView, independent of the news pin
            // check below.
            home5ViewModel.input.fetchHomeConfig()

            // The pinned news is requested when no timestamp has been stored yet, or when 24 hours
            // have passed since the stored one. showNewsUpdate writes that timestamp.
            if (
                pref.dateTimeGetNewsUpdate.isEmpty() ||
                DateTimeUtils.getIsCompleted24Hours(pref.dateTimeGetNewsUpdate)
            ) {
                home5ViewModel.input.fetchNewsUpdatePin()
            }

           btnNoti.setOnClickListener {
                navigateToNotification()
            }

            btnCalendar.setOnClickListener {
                findNavController().navigate(R.id.calendarFragment)
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("calendar"))
            }

            btnQr.setOnClickListener {
                val actionBundle = Bundle().apply {
                    putString(
                        getString(R.string.key_screen),
                        getString(R.string.key_home_screen)
                    )
                }

                ExtensionUtils.setExtraInfo(
                    presentation = Presentation.Bottom,
                    command = WebviewRoutes.REDIRECT_DIRECT_SCAN_QR_CODE,
                    pref = pref,
                    actionPathOnClicked = WebviewRoutes.REDIRECT_DIRECT_SCAN_QR_CODE,
                    callBack = {
                        findNavController().navigate(R.id.urlCustomModalActivity, actionBundle)
                    },
                    actionBundle = actionBundle
                )
            }

            searchLayout.hint = dict.getDict("search")
            searchLayout.setOnClickListener {
                findNavController().navigate(R.id.action_mainFragment_to_discoveryFragment, bundleOf("isOpenSearch" to true))
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("search"))
            }

            motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {

                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                }

                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    Log.d(
                        "state",
                        "current = $currentId, isStart =${currentId == R.id.start}, isEnd = ${currentId == R.id.end}"
                    )
                    // Each time the header finishes expanding or collapsing, the latest badge
                    // value is applied again. That value can be null if nothing has been emitted
                    // yet.
                    handleNotificationBadge(home5ViewModel.showNotificationBadge.value)
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            })

            setUpHeaderColorConfig()
            homePullToRefresh.apply {
                setOnRefreshListener {
                    // A refresh reloads the home screen and then marks the data-consent check as
                    // finished. That value is observed as an event in observer().
                    navigateToHome(true)
                    home5ViewModel.onFinishCheckDataConsent.value = true
                }
            }
        }
    }

    private fun setUpHeaderColorConfig() {
        binding.apply {
            // Color.parseColor throws IllegalArgumentException on a malformed string. The
            // configured header background must be a valid color such as "#RRGGBB" or "#AARRGGBB".
            motionLayout.setBackgroundColor(Color.parseColor(pref.getHeaderBackgroundColor))
            btnCalendar.setImageTintListExt(pref.getHeaderTextColor)
            btnNoti.setImageTintListExt(pref.getHeaderTextColor)
        }
    }

    private fun setupHomeMenu() {
        // The greeting is the first row, so it drops the top margin the other titles use.
        greetingTitleAdapter.setNoTopMargin = true
        concatAdapter.addAdapter(greetingTitleAdapter)
        greetingTitleAdapter.submitList(mutableListOf(Section.GREETING))

        // Only the quick menus enabled in the configuration are shown
        val list = ArrayList<HomeHighlightMenu>()
        (if (pref.isEnableHomeMenuLearningMaterial) HomeHighlightMenu(2131231579, "submenu_learning_content", HighlightMenu.Materials) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuCourse) HomeHighlightMenu(2131231570, "submenu_course", HighlightMenu.Courses) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuClass) HomeHighlightMenu(2131231567, "submenu_event", HighlightMenu.Classes) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuLearningPath) HomeHighlightMenu(2131231582, "submenu_pathway", HighlightMenu.Pathways) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuLearningPlaylist) HomeHighlightMenu(2131231584, "submenu_playlist", HighlightMenu.Playlists) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuLive) HomeHighlightMenu(2131231578, "submenu_live", HighlightMenu.Live) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuCategory) HomeHighlightMenu(2131231565, "submenu_categories", HighlightMenu.Categories) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuProvider) HomeHighlightMenu(2131231586, "submenu_provider", HighlightMenu.ContentProviders) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuConiclex) HomeHighlightMenu(2131231798, "submenu_coniclex", HighlightMenu.TalsazoX) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuPublicLearning) HomeHighlightMenu(2131231587, "submenu_public_learning", HighlightMenu.PublicLearning) else null)
            ?.let { list.add(it) }
        (if (pref.isBorrowBookEnabled) ExtensionBaseUtils.quickMenuBorrowBook else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuLearningRequest) HomeHighlightMenu(2131231577, "submenu_learning_request", HighlightMenu.LearningRequest) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuTalsazoContent) HomeHighlightMenu(2131231337, "content_from_talsazo", HighlightMenu.TalsazoOne) else null)
            ?.let { list.add(it) }
        // More is appended last, after every configured menu. If it is the only entry, the size
        // check below still hides the row.
        if (pref.isMainMenuMore) {
            list.add(HomeHighlightMenu(2131231842, "submenu_more", HighlightMenu.More))
        }

        menuAdapter.submitList(list)
        // The quick-menu row is added only when at least two entries are enabled. With zero or one
        // entry, the list is still submitted to menuAdapter but never shown.
        if (list.size > 1) {
            concatAdapter.addAdapter(menuHorizontalAdapter)
        }
    }

    private fun setupRecyclerview() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rv.itemAnimator?.changeDuration = 0L
        binding.rv.itemAnimator = null

        // The skeleton is applied before the adapter is attached, so the list starts with two
        // placeholder rows.
        skeleton = binding.rv.applySkeleton(2131559429, 2)
        skeleton.showSkeleton()

        binding.rv.adapter = concatAdapter
        // Up to 15 off-screen section rows are kept without rebinding, so scrolling back does not
        // rebuild their horizontal lists.
        binding.rv.setItemViewCacheSize(15)
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Expand the header again once the list is back at the top
                if (dy < 0 && !binding.rv.canScrollVertically(-1)) {
                    binding.motionLayout.transitionToStart()
                    Log.d("state", "Cant scroll up")
                }
                super.onScrolled(recyclerView, dx, dy)
                // Paging depends on hasNextConfigSet, so once the view model reports no further
                // set, reaching the last row no longer calls loadMore.
                if (home5ViewModel.hasNextConfigSet && binding.rv.shouldLoadMoreAtLast()) {
                    home5ViewModel.input.loadMore()
                }
            }
        })
    }

    override fun observer() {
        super.observer()

        home5ViewModel.apply {
            observe(banner, ::bannerObserver)
            observe(category, ::categoryObserver)
            observe(news, ::newsObserver)
            observe(contentProvider, ::contentProviderObserver)
            observe(instructor, ::instructorObserver)
            observe(learningProgram, ::learningProgramObserver)
            observe(playlist, ::playlistObserver)
            observe(profile, ::profileObserver)
            observe(dataContentFilter, ::dataContentFilterObserver)
            observe(homeContinueList, ::homeContinueListObserver)

            coreObserve(showNotificationBadge, ::handleNotificationBadge)

            coreObserve(showBadgeNotiChatBadge, ::showBadgeNotiChatBadgeObserver)

            observe(updateLogo, ::updateLogoObserver)

            observeEvent(pdpaResponse, ::pdpaResponseObserver)

            observeEvent(
                identificationManagementProgress,
                ::identificationManagementProgressObserver
            )

            observeEvent(
                onFinishCheckDataConsent,
                ::onFinishCheckDataConsentObserver
            )

            observeEvent(acceptDataConsent, ::acceptDataConsentObserver)
            observeEvent(homeConfigList, ::homeConfigListObserver)
            observeEvent(highlightList, ::highlightListObserver)

            observeEvent(loadingState, ::loadingStateObserver)

            observeEvent(followPlaylistState, ::followPlaylistStateObserver)

            observeEvent(serviceError, ::serviceErrorObserver)
            observeEvent(newsUpdateList, ::showNewsUpdate)
        }
    }


    override fun onHighlightItemClickListener(item: HighlightItem) {
        Log.d(
            javaClass.simpleName,
            "item: highlight slug = ${item.slug}, code = ${item.content_type.code} "
        )

        // Slugs that match none of these branches do nothing.
        when (item.slug) {
            WEBVIEW -> {
                navigateToWebViewWithCommand(item.data)
            }

            WEBVIEW_URL -> {
                navigateWebViewWithUrl(item.data)
            }

            CONTENT -> {
                // Navigation happens only when both data and its id are present. A missing content
                // type code is passed as an empty string, and other slugs are ignored.
                item.data?.id?.let { navigateToContent(item.data.content_type?.code ?: "", it) }
            }
        }
    }

    override fun onCategoryClickListener(categoryCode: String, categoryName: String) {
        navigateToCategoryDetail(categoryCode, categoryName)
    }

    override fun onAlMaterialLinkClicked(categoryCode: String?) {
        // A null category code is ignored.
        categoryCode?.let { navigateToCategoryDetail(categoryCode) }
    }

    override fun onContentClickListener(item: NewsItemData) {
        navigateToContent(item.content_type.code, item.id)
    }

    override fun onSeeAllContentPaymentListener(section: Section) {
        contentListViewModel.inputContent.setSection(section)
        // The section object goes through the shared contentListViewModel. The bundle only carries
        // its title and class name, so the setSection call has to come before navigate.
        findNavController().navigate(
            R.id.contentListFragment, bundleOf(
                getString(R.string.key_title) to section.getTitle(),
                getString(R.string.key_section) to section::class.java.name
            )
        )
    }

    override fun onClickLearningClickListener(item: LearningProgramItem) {
        navigateToTabContent(item.slug, "", item.content_type)
    }

    override fun onClickPlaylistClickListener(item: Data, viewHolder: RecyclerView.ViewHolder) {
        navigateToTabContent(item.slug, "", item.content_type)
    }


    override fun onPlaylistFollowClickListener(item: Data, viewHolder: RecyclerView.ViewHolder) {
        home5ViewModel.input.onFollowPlaylist(item, viewHolder)
        // The follow request is sent right away. The adapter selection updates 1500 ms later,
        // using whatever position the view holder has at that moment.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                playlistAdapter.setSelectedItem(
                    viewHolder.adapterPosition,
                    viewHolder
                )
            }, 1500
        )

    }

    override fun onTitleClickListener(section: Section) {
        when (section) {
            Section.HIGHLIGHTS -> {
                // An empty code opens highlight content without a preselected type.
                findNavController().navigate(R.id.highlightContentFragment, bundleOf("selectedHighlightContentCode" to ""))
            }
            Section.MATERIAL_PINED -> {
                findNavController().navigate(R.id.hightlightRecommendedFragment)
            }
            // The partner title, the public learning title and the survey title all open the same
            // master feed screen. Only the selected_type argument differs.
            Section.PUBLIC_LEARNING_SOURCE -> {
                findNavController().navigate(R.id.publicLearningMasterFeedFragment, bundleOf("selected_type" to TYPE_PARTNER))
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_public_learning_source"))
            }
            Section.PUBLIC_LEARNING -> {
                findNavController().navigate(R.id.publicLearningMasterFeedFragment, bundleOf("selected_type" to TYPE_PUBLIC))
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_public_learning_item"))
            }
            Section.SURVEY -> {
                findNavController().navigate(R.id.publicLearningMasterFeedFragment, bundleOf("selected_type" to TYPE_SURVEY))
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_survey_item"))
            }
            else -> {
                // This is the same hand-off as the see-all listener: the section is set on the
                // shared view model first, then the list screen opens.
                contentListViewModel.inputContent.setSection(section)
                findNavController().navigate(
                    R.id.contentListFragment, bundleOf(
                        getString(R.string.key_title) to section.getTitle(),
                        getString(R.string.key_section) to section::class.java.name
                    )
                )
            }
        }



    }

    override fun onClickInstructorClickListener(item: InstructorDashboardData) {
        val actionBundle = Bundle().apply {
            putString("username", item.username)
            putString("instructor_name", item.name)
            // "-" is shown when the instructor has no organisation.
            putString("instructor_dept", item.org ?: "-")
        }
        findNavController().navigate(R.id.instructorDashboardFragment, actionBundle)
    }

    override fun onClickContentProviderClickListener(item: ContentProviderData) {

        val actionBundle = Bundle().apply {
            // The provider id travels as a string in the bundle.
            putString("provider_id", item.id.toString())
            putString("provider_name", item.name)

        }

        findNavController().navigate(R.id.contentProviderFragment, actionBundle)
    }

    override fun onAllFeedItemClickListener(item: AllFeedItem, analyticValue: String?) {
        // The selection is logged only when the adapter supplies an analytics value. Navigation
        // happens either way.
        analyticValue?.let { analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent(it)) }
        navigateToContent(item.content_type.code, item.id)
    }

    override fun onContinueLearningItemClickListener(
        item: ContinuingLearningData,
        viewHolder: RecyclerView.ViewHolder
    ) {
        navigateToContent(item.content_type.code, item.content_id)
    }

    override fun onContinueLearningItemNextClickListener(item: ContinuingLearningData) {
        val bundle = Bundle().apply {
            // The next arrow opens highlight content preselected to this item's content type code.
            putString("selectedHighlightContentCode", item.content_type.code)
        }
        findNavController().navigate(R.id.highlightContentFragment, bundle)
    }

    override fun onHighLightMenuClickListener(item: HomeHighlightMenu) {
        when (item.menu) {
            HighlightMenu.Categories -> {
                val categories = lazy { CategoryDialogFragment() }
                // The category dialog can be dismissed by back or by tapping outside it.
                categories.value.isCancelable = true
                categories.value.show(parentFragmentManager, CategoryDialogFragment::class.java.name)
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("menu_home_category"))
            }

            HighlightMenu.TalsazoX -> {
                navigateToTalsazoX()
            }

            else -> {
                navigateToHighlightContent(item.menu)
            }
        }
    }

    override fun onBackPressed() {
        when {
            // Back first expands a collapsed header. The back stack is popped only when the header
            // is already in its start state.
            binding.motionLayout.currentState != R.id.start -> {
                binding.motionLayout.transitionToStart()
            }
            else -> {
                findNavController().popBackStack()

            }
        }
    }

    /**
     * The banner dialog needs a non-empty result list and isCheckDataConsent set. The timestamp is
     * saved only when the dialog is actually shown, so a skipped dialog leaves the 24-hour check
     * open and the pin is requested again on the next initView.
     */
    fun showNewsUpdate(newsUpdateList: NewsUpdateList?) {
        // A null list and a null result field both count as empty here, so neither shows anything.
        if (!newsUpdateList?.results.isNullOrEmpty()) {
            if (isCheckDataConsent) {
                val newsUpdateIntance = DialogBannerCustom(newsUpdateList?.results ?: emptyList())
                newsUpdateIntance.show(parentFragmentManager, DialogBannerCustom::class.java.name)
                pref.dateTimeGetNewsUpdate = DateTimeUtils.getDateTimeFormat(Calendar.getInstance().time)
            }
        }
    }

    override fun onPublicLearningTalsazoItemClicked(item: PublicTalsazoExternal) {

        // The selected partner goes in the bundle, but the section still goes through the shared
        // view model before navigating.
        contentListViewModel.inputContent.setSection(Section.PUBLIC_LEARNING)
        findNavController().navigate(
            R.id.contentListFragment, bundleOf(
                getString(R.string.key_title) to Section.PUBLIC_LEARNING.getTitle(),
                getString(R.string.key_section) to Section.PUBLIC_LEARNING::class.java.name,
                getString(R.string.key_selected_partner) to item
            )
        )
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("public_learning_item"))

    }

}
