/*
 * Builds the profile tab as one vertical list made of nested adapters: a profile header, an
 * optional team card, a dashboard card with stats and menu tiles, extension entries and a settings
 * row. initView sets up the list and fills each static section, and observer then attaches the
 * view model streams and starts the fetches. Those streams feed the profile, points, learning
 * summary, team and member count into their adapters. The profile result also decides whether the
 * team card is inserted into the outer adapter. Two badge streams from the shared home view model
 * drive the toolbar badges, and onResume refreshes the notification state on each return to the
 * tab.
 */
package com.talsazo.hrd.ui.main.menu.profile5

import analytics.AnalyticEvent
import dictionary.Dictionary
import app.config.ConfigStore
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setupToolBarColorView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.extension.MeExtensionModel
import com.talsazo.hrd.data.model.response.success.account.LearningSummary
import com.talsazo.hrd.data.model.response.success.account.MyTeamWithGamification
import com.talsazo.hrd.databinding.FragmentProfile5Binding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.adapter.SpaceAdapter
import com.talsazo.hrd.ui.main.calendar5.Calendar5Activity
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.MyProfileWebViewActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListActivity
import com.talsazo.hrd.ui.main.dashboard.DashboardActivity
import com.talsazo.hrd.ui.main.extension.ExtensionBaseUtils
import com.talsazo.hrd.ui.main.menu.MyPlayWebView.MyPlayWebViewActivity
import com.talsazo.hrd.ui.main.menu.home5.Home5ViewModel
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HorizontalAdapter
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.TeamDashboardActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.CompetencyProfileActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.learning.LearningLibraryActivity
import com.talsazo.hrd.ui.main.menu.notification.NotificationActivity
import com.talsazo.hrd.ui.main.menu.profile5.adapter.CardAdapter
import com.talsazo.hrd.ui.main.menu.profile5.adapter.ExtensionAdapter
import com.talsazo.hrd.ui.main.menu.profile5.adapter.HeaderAdapter
import com.talsazo.hrd.ui.main.menu.profile5.adapter.LineAdapter
import com.talsazo.hrd.ui.main.menu.profile5.adapter.MenuAdapter
import com.talsazo.hrd.ui.main.menu.profile5.adapter.MenuBoxAdapter
import com.talsazo.hrd.ui.main.menu.profile5.adapter.MyDashboardAdapter
import com.talsazo.hrd.ui.main.menu.profile5.adapter.Profile5Model
import com.talsazo.hrd.ui.main.menu.profile5.adapter.ProfileAdapter
import com.talsazo.hrd.ui.main.menu.profile5.adapter.ProfileRankAdapter
import com.talsazo.hrd.ui.main.menu.profile5.adapter.StatAdapter
import com.talsazo.hrd.ui.main.menu.profile5.adapter.SubMenuAdapter
import com.talsazo.hrd.ui.main.qrcode5.QrCodeActivity
import com.talsazo.hrd.ui.main.setting5.SettingActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.ProfileMenu
import com.talsazo.hrd.util.Section
import com.talsazo.og.getBaseChatUrl
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements the two click listener interfaces so that the menu grid and the dashboard button both
 * call back into this fragment to start their screens.
 */
class Profile5Fragment : BaseBindingFragment<FragmentProfile5Binding>(),
    MenuBoxAdapter.ClickListener,
    MyDashboardAdapter.ClickListener {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * sharedViewModel gives the instance scoped to the host activity, so the view models outlive
     * this fragment's view and can be shared with other fragments of the same activity.
     */
    private val profile5ViewModel: Profile5ViewModel by sharedViewModel()
    private val home5ViewModel: Home5ViewModel by sharedViewModel()
    /**
     * Set from the latest profile in handleProfile.
     */
    private var isTeamDashboard = false
    private var width = 0

    /**
     * Outer list, starting as profile, spacer, dashboard card. handleProfile may insert the team
     * card and its spacer at positions 2 and 3, and setupMenu appends the tail sections.
     */
    private val adapter by lazy {
        ConcatAdapter(profileAdapter, SpaceAdapter(), menuGroupAdapter)
    }

    /**
     * Single-row header showing the user; its listener opens the profile web page, logging an
     * analytics event first, or the QR code screen.
     */
    private val profileAdapter by lazy {
        ProfileAdapter(
            pref,
            dict,
            object : ProfileAdapter.ProfileListener {
                override fun openProfile() {
                    analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_profile_btn"))
                    MyProfileWebViewActivity.startActivity(
                        requireActivity()
                    )
                }

                override fun openQrCode() {
                    QrCodeActivity.startActivity(
                        requireActivity(),
                        0
                    )
                }
            }
        )
    }

    private val teamGroupSpace by lazy {
        SpaceAdapter()
    }

    private val underTeamGroupSpace by lazy {
        SpaceAdapter()
    }

    private val teamGroupAdapter by lazy {
        CardAdapter()
    }

    /**
     * Title row of the team card; a tap logs an event and opens the team dashboard.
     * handleMemberAmount fills its text.
     */
    private val teamTitleAdapter by lazy {
        HeaderAdapter(pref, dict) {
            analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_team_btn"))
            TeamDashboardActivity.startActivity(requireActivity())
        }
    }

    private val rankAdapter by lazy {
        ProfileRankAdapter()
    }

    private val menuGroupAdapter by lazy {
        CardAdapter()
    }

    private val dashboardAdapter by lazy {
        HeaderAdapter(pref, dict) {
            analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_dashboard_btn"))
            MyLibraryActivity.startActivity(requireActivity(), profile5ViewModel.profile)
        }
    }

    /**
     * Reacts only when the tapped item's title equals the localized "library" string, so it
     * matches on display text rather than on an id.
     */
    private val dashboardSubMenuAdapter: SubMenuAdapter by lazy {
        SubMenuAdapter { subMenu ->
            if (subMenu.title == dict.getDict("library")) {
                LearningPlaylistListActivity.startActivity(requireActivity())
            }
        }
    }

    private val settingAdapter by lazy {
        MenuAdapter {
            SettingActivity.startActivity(requireActivity())
        }
    }

    private val settingLineAdapter by lazy {
        LineAdapter()
    }

    private val profileSpaceAdapter by lazy {
        SpaceAdapter()
    }

    private val menuBoxAdapter by lazy {
        MenuBoxAdapter(this)
    }

    private val statAdapter by lazy {
        // The gamification flag is read once, when the adapter is first created.
        StatAdapter(pref.getGamificationIsEnable)
    }

    private val extensionAdapter by lazy {
        ExtensionAdapter()
    }

    private val myDashboardAdapter by lazy {
        MyDashboardAdapter(this)
    }

    /**
     * Stat values, filled by handleLearningSummary: completed learning, learning hours,
     * certificates. handlePoint adds points as a fourth entry.
     */
    private var statList = mutableListOf(0, 0, 0)

    /**
     * View types are not isolated, so nested adapters inside the cards share ViewHolders whenever
     * they report the same view type value. Different layouts therefore need distinct view type
     * numbers.
     */
    val config = ConcatAdapter.Config.Builder()
        .setIsolateViewTypes(false)
        .build()

    private val teamHorizontalAdapter by lazy {
        // Horizontal rank row for the team card, wrapping rankAdapter; its width is set in
        // setupRankSize.
        HorizontalAdapter(rankAdapter, Section.PLAYLIST, -30)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentProfile5Binding {
        return FragmentProfile5Binding.inflate(inflater, container, false)
    }

    /**
     * JOURNEY comes first when either capability flag is on, and the rest keep their fixed order
     * after the filter. Example: playlist off and gamification on gives LEARNING, MATERIAL,
     * PLAYGROUND, CERTIFICATE, APPROVAL, REQUEST, with JOURNEY in front if a capability flag is
     * set.
     */
    private fun getMenuList(): ArrayList<ProfileMenu> {
        return ArrayList<ProfileMenu>().apply {
            if (pref.isPeopleCapabilityIsEnable || pref.isGrowCompetencyIsEnable) {
                add(ProfileMenu.JOURNEY)
            }
            addAll(
                listOf(
                    ProfileMenu.LEARNING,
                    ProfileMenu.PLAYLIST,
                    ProfileMenu.MATERIAL,
                    ProfileMenu.PLAYGROUND,
                    ProfileMenu.CERTIFICATE,
                    ProfileMenu.APPROVAL,
                    ProfileMenu.REQUEST,
                ).filter {
                    when (it) {
                        ProfileMenu.PLAYLIST -> pref.getLearningPlaylistIsEnable
                        ProfileMenu.PLAYGROUND -> pref.getGamificationIsEnable
                        else -> true
                    }
                }
            )
        }
    }


    /**
     * Only the profile view model is handed to the base class; the home view model is used here
     * just for the badges and the notification fetch.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(profile5ViewModel)
    }

    /**
     * setupRankSize runs first so the rank items know their width before any row is bound.
     * setupRecyclerview attaches the outer adapter before setupMenu appends the tail sections to
     * it.
     */
    override fun initView() {
        super.initView()
        setupRankSize()
        setupHeader()
        setupRecyclerview()
        setupTeam()
        setupDashBoard()
        setupMenu()
        setupExtension()
    }


    override fun observer() {
        super.observer()
        observe(this, profile5ViewModel.accountDetail) {
            handleProfile(it)
        }

        observe(this, profile5ViewModel.point) {
            handlePoint(it)
        }

        observe(this, profile5ViewModel.learningSummary) {
            handleLearningSummary(it)
        }

        observe(this, profile5ViewModel.myTeam) {
            handleMyteam(it)
        }

        observe(this, profile5ViewModel.memberAmount) {
            handleMemberAmount(it)
        }

        // The fetches start only after every observer above is attached. Both the point and team
        // requests receive the gamification flag, and the team request also gets the team
        // dashboard flag from the config.
        profile5ViewModel.input.fetchProfile()
        profile5ViewModel.input.fetchMyPointAndLearningSummary(pref.getGamificationIsEnable)
        profile5ViewModel.input.fetchMyTeam(
            pref.getGamificationIsEnable, pref.profileIsTeamDashBoard
        )

        observe(this, home5ViewModel.showNotificationBadge) {
            handleNotificationBadge(it)
        }

        observe(this, home5ViewModel.showBadgeNotiChatBadge) {
            handleNotificationChatBadge(it)
        }
    }

    private fun setupHeader() {
        (requireActivity() as? AppCompatActivity)?.apply {
            setupToolBarColorView(
                toolBarView = binding.toolbar.layoutToolbar,
                titleView = binding.toolbar.tvTitle,
                viewToTint = listOf(
                    binding.toolbar.btnBack, binding.toolbar.tvTitle,
                    binding.toolbar.btnCalendar, binding.toolbar.btnChat,
                    binding.toolbar.btnNotification,
                ),
                configStore = pref,
            )
        }
        visible(binding.toolbar.btnCalendar)
        binding.toolbar.btnCalendar.setOnDelayClickable {
            Calendar5Activity.startActivity(requireActivity())
        }

        binding.toolbar.apply {
            btnChat.isVisible = pref.isShowChat
            // When chat is turned off, its badge is hidden too, so the badge stream cannot show a
            // dot next to a hidden button.
            if (!pref.isShowChat) imgBadgeChat.isVisible = false
            btnCalendar.isVisible = true
            btnCalendar.setOnClickListener {
                Calendar5Activity.startActivity(requireActivity())
            }
            btnNotification.isVisible = true
            btnNotification.setOnClickListener {
                // The badge is cleared in the shared view model before the notification screen
                // opens.
                home5ViewModel.input.clearBadgeNotification()
                NotificationActivity.startActivity(requireActivity())
            }
            btnChat.setOnClickListener {
                // The chat URL is derived from the base_url resource and the stored config, then
                // opened in the web view with mode 8.
                val url = getBaseChatUrl(getString(R.string.base_url).toString(), pref)
                WebviewActivity.startActivity(
                    requireActivity(),
                    url,
                    8
                )
            }
        }

        binding.toolbar.btnNotification.setOnDelayClickable {
            home5ViewModel.input.clearBadgeNotification()
            NotificationActivity.startActivity(requireActivity())
        }
    }

    private fun setupRecyclerview() {
        binding.rvAllProfile.adapter = adapter
        Log.d("rvWidthProfile", binding.rvAllProfile.width.toString())
    }

    /**
     * Null profiles are ignored, so the last good header stays. Missing names, position and
     * department become empty strings, and a missing id becomes 0.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun handleProfile(data: OmProfile?) {
        if (data != null) {
            profileAdapter.submitList(
                listOf(
                    Profile5Model.Profile(
                        id = data.id ?: 0,
                        firstName = data.firstName ?: "",
                        lastName = data.lastName ?: "",
                        position = data.positionName ?: "",
                        department = data.departmentName ?: "",
                        image = data.image,
                        imageUrl = data.imageUrl
                    )
                )
            )

            // The team card and its spacer go in right after the first spacer, ahead of the
            // dashboard card. When the flag is off, both are removed again.
            if (data.isTeamDashboard == true) {
                adapter.addAdapter(2, teamGroupAdapter)
                adapter.addAdapter(3, underTeamGroupSpace)
            } else {
                adapter.removeAdapter(underTeamGroupSpace)
                adapter.removeAdapter(teamGroupAdapter)
            }

            // Inserting or removing sections can shift the visible rows, so the list jumps back to
            // the top.
            binding.rvAllProfile.scrollToPosition(0)
            isTeamDashboard = data.isTeamDashboard == true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handlePoint(data: Int?) {
        if (data != null) {
            if (statList.size == 3) {
                statList.add(3, data)
            } else {
                statList[3] = data
            }
            // The same mutable list object is resubmitted after being edited in place, and
            // notifyDataSetChanged makes the adapter rebind its rows.
            statAdapter.submitList(statList)
            statAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleLearningSummary(data: LearningSummary?) {
        if (data != null) {
            statList[0] = data.completeLearning
            statList[1] = data.learningHours
            statList[2] = data.certificates
            statAdapter.submitList(statList)
            statAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The stream carries Unit as a signal: any non-null value shows the dot, and null hides it.
     */
    private fun handleNotificationBadge(data: Unit?) {
        if (data == null) {
            binding.toolbar.imgBadgeNotification.visibility = View.GONE
        } else {
            binding.toolbar.imgBadgeNotification.visibility = View.VISIBLE
        }
    }

    private fun handleNotificationChatBadge(data: Unit?) {
        binding.toolbar.apply {
            if (data == null) {
                imgBadgeChat.visibility = View.GONE
            } else {
                imgBadgeChat.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Null results are skipped, so the previous ranking stays on screen.
     */
    private fun handleMyteam(data: List<MyTeamWithGamification>?) {
        if (data != null) {
            rankAdapter.submitList(data)
        }
    }

    /**
     * The unit text uses choice 1 for exactly one member and choice 0 otherwise. Example: 1 gives
     * choice 1, while 0 or 5 give choice 0.
     */
    private fun handleMemberAmount(data: Int?) {
        if (data != null) {
            teamTitleAdapter.submitList(
                listOf(
                    Profile5Model.Header(
                        title = dict.getDict("my_teams"),
                        detail = "$data ${
                            dict.getDictWithChoice(
                                "member_unit",
                                if (data == 1) 1 else 0
                            )
                        }",
                        isMyTeam = true
                    )
                )
            )
        }
    }

    /**
     * The card wraps a nested adapter holding the team title, spacers and the horizontal rank row.
     * It is built at start but only appears once handleProfile inserts teamGroupAdapter.
     */
    private fun setupTeam() {
        teamGroupAdapter.submitList(
            listOf(
                Profile5Model.Card(
                    ConcatAdapter(
                        config,
                        teamTitleAdapter,
                        SpaceAdapter(),
                        teamHorizontalAdapter,
                        SpaceAdapter(),
                        teamHorizontalAdapter
                    )
                )
            )
        )
    }

    /**
     * The dashboard card stacks stats, the dashboard button row and the menu grid in one nested
     * adapter. The grid list comes from getMenuList, and the button row always holds a single
     * APPROVAL entry.
     */
    private fun setupDashBoard() {
        menuGroupAdapter.submitList(
            listOf(
                Profile5Model.Card(
                    ConcatAdapter(
                        config,
                        statAdapter,
                        SpaceAdapter(),
                        myDashboardAdapter,
                        SpaceAdapter(),
                        menuBoxAdapter
                    )
                )
            )
        )
        menuBoxAdapter.submitList(getMenuList())
        myDashboardAdapter.submitList(listOf(ProfileMenu.APPROVAL))
        dashboardAdapter.submitList(
            listOf(
                Profile5Model.Header(
                    title = dict.getDict("my_dashboard"),
                    detail = dict.getDict("profile_dashboard_desc"),
                    isSeeAll = true,
                )
            )
        )
        dashboardSubMenuAdapter.submitList(
            listOf(
                Profile5Model.SubMenu(
                    title = dict.getDict("library"),
                    desc = dict.getDict("profile_library_desc"),
                    icon = R.drawable.ic_profile5_sub_book,
                )
            )
        )
    }

    /**
     * Each tail section is removed before it is added back, which leaves all four at the end of
     * the outer list in this order even if this runs again.
     */
    private fun setupMenu() {
        settingAdapter.submitList(
            listOf(
                Profile5Model.Menu(
                    title = dict.getDict("settings"),
                    icon = R.drawable.ic_profile5_setting_outline
                )
            )
        )

        adapter.removeAdapter(settingAdapter)
        adapter.removeAdapter(settingLineAdapter)
        adapter.removeAdapter(profileSpaceAdapter)
        adapter.removeAdapter(extensionAdapter)
        adapter.addAdapter(extensionAdapter)
        adapter.addAdapter(settingAdapter)
        adapter.addAdapter(settingLineAdapter)
        adapter.addAdapter(profileSpaceAdapter)
    }

    /**
     * Each extension is added only when its config flag is exactly true, so a null flag counts as
     * off. The list is submitted only when at least one extension is on.
     */
    private fun setupExtension() {
        val data = arrayListOf<MeExtensionModel>()

        if (pref.isBorrowBookEnabled == true) {
            data.add(ExtensionBaseUtils.borrowBooksMeExtensionModel)
        }
        if (pref.isGradingEnabled == true) {
            data.add(ExtensionBaseUtils.gradingMeExtensionModel)
        }

        if (data.isNotEmpty()) {
            extensionAdapter.submitList(data)
        }

        extensionAdapter.setOnClickExtension {
            // A null item or path falls back to an empty path for navigation.
            val path = it?.path ?: ""
            ExtensionBaseUtils.navigateToWebView(path = path, context = requireActivity())
        }
    }

    /**
     * The full display width in pixels, read from the default display metrics, is handed to the
     * rank adapter to size its items.
     */
    private fun setupRankSize() {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
        rankAdapter.setItemWidth(width)
    }


    /**
     * Each menu entry logs its own analytics event and then opens its screen. APPROVAL and REQUEST
     * open the same request list, with APPROVAL preselecting the waiting tab.
     */
    override fun onMenuItemClicked(item: ProfileMenu) {
        pref.getAccessToken()
        when (item) {
            ProfileMenu.JOURNEY -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_grow_btn"))
                CompetencyProfileActivity.startActivity(requireActivity())
            }

            ProfileMenu.PLAYLIST -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_playlist_btn"))
                LearningPlaylistListActivity.startActivity(
                    requireActivity(),
                    profile5ViewModel.profile
                )
            }

            ProfileMenu.PLAYGROUND -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_play_btn"))
                MyPlayWebViewActivity.startActivity(requireActivity(), 0)
            }

            ProfileMenu.CERTIFICATE -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_certificate_btn"))
                ECertificateActivity.startActivity(requireActivity())
            }

            ProfileMenu.LEARNING -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_learn_btn"))
                LearningLibraryActivity.startActivity(requireActivity(), profile5ViewModel.profile)
            }

            ProfileMenu.APPROVAL -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_approval_btn"))
                LearningRequestTabListActivity.startActivity(requireActivity(), isSelectedWaitingList = true)
            }

            ProfileMenu.REQUEST -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_request_btn"))
                LearningRequestTabListActivity.startActivity(requireActivity())
            }

            ProfileMenu.MATERIAL -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_material_btn"))
                MyLibraryContentActivity.startActivity(requireActivity())
            }
        }
    }

    /**
     * Opens the dashboard screen with the profile currently held by the view model.
     */
    override fun onMyDashboardClicked() {
        DashboardActivity.startActivity(requireActivity(), profile5ViewModel.profile)
    }

    /**
     * Fetching again on each resume updates the notification badge after returning from other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        home5ViewModel.input.fetchNotification()
    }
}
