/*
 * Hosts the main screen: a bottom navigation bar whose tabs swap fragments into one container,
 * plus the chat sockets, the notification channel and handling of launch extras. onCreate reads
 * the extras (new-login flag, deep link, error code, starting tab). bindUI then either shows a
 * maintenance dialog or fetches the FCM token and asks the presenter for the profile. The tab list
 * arrives later through the menuNavigation event. handleMenu stores it, and setBottomMenu rebuilds
 * the items, installs the selection listener and selects a tab, which is what actually shows a
 * fragment. activeMenu is shared by the launch extras, mainViewModel.changeNavigation and that
 * listener, so a rebuild goes back to the last tab.
 */
package com.talsazo.hrd.ui.main

import analytics.AnalyticEvent
import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.observe
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogRequestNotSuccessCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ContinueFilterRequest
import com.talsazo.hrd.data.model.request.NewChatRequestResponse
import com.talsazo.hrd.data.model.request.NotificationRequest
import com.talsazo.hrd.data.model.response.success.notification.NotificationCount
import com.talsazo.hrd.data.model.response.success.pointGamification.GamificationFilter
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityMainBinding
import com.talsazo.hrd.extension.observeEvent
import com.talsazo.hrd.helper.Helper
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import com.talsazo.hrd.ui.main.menu.continue5.Continue5FilterActivity
import com.talsazo.hrd.ui.main.menu.continue5.Continue5Fragment
import com.talsazo.hrd.ui.main.menu.continue5.ContinueViewModel
import com.talsazo.hrd.ui.main.menu.create5.CreateViewModel
import com.talsazo.hrd.ui.main.menu.home5.Home5Fragment
import com.talsazo.hrd.ui.main.menu.home5.Home5ViewModel
import com.talsazo.hrd.ui.main.menu.moreExplore5.MoreExploreFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.viewmodel.LeaderBoardViewModel
import com.talsazo.hrd.ui.main.menu.profile5.Profile5Fragment
import com.talsazo.hrd.ui.main.menu.profile5.Profile5ViewModel
import com.talsazo.hrd.ui.main.newchat.NewChatViewModel
import com.talsazo.hrd.ui.main.setting5.SettingActivity
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.socket.CacheableSocketHelper
import com.talsazo.socket.SessionSocketHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging2.Logger
import facade.CommoFacade
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity :
    BaseActivity<ActivityMainBinding>(),
    MainView,
    BaseFragment.FragmentNavigation {

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    /**
     * The callback is empty because only the system prompt matters, not the answer. The launcher
     * is registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val notificationPermissionResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Does nothing below API 26, where notification channels do not exist. On API 33 and above it
     * also asks for POST_NOTIFICATIONS when that permission is denied. onCreate runs this each
     * time, and creating a channel with an id that already exists does not add a second channel.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notifications posted to this id get the settings below. A different id would
            // register a separate channel next to this one.
            val notificationChannelId = "chat_notification_h"
            val notificationChannelName = "Chat Notification"
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                notificationChannelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.setShowBadge(true)
            notificationChannel.canShowBadge()
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)

            // Bubble settings exist only from API 29, so they are applied inside a second version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                notificationChannel.canBubble()
                notificationChannel.setAllowBubbles(true)
            }

            notificationManager.createNotificationChannel(notificationChannel)

            // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions
            // notifications need no request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    notificationPermissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Assigned in onCreate from dataManagerUtils right after injection. Nearly every other method
     * reads it, so reading it before that point throws UninitializedPropertyAccessException.
     */
    private lateinit var dataManager: DataManager

    /**
     * Each of these is created lazily on first access and scoped to this activity.
     */
    private val home5ViewModel: Home5ViewModel by viewModel()
    private val leaderBoardViewModel: LeaderBoardViewModel by viewModel()
    private val continueViewModel: ContinueViewModel by viewModel()
    private val profile5ViewModel: Profile5ViewModel by viewModel()
    private val createViewModel: CreateViewModel by viewModel()
    private val mainViewModel: MainViewModel by viewModel()
    private val newChatViewModel: NewChatViewModel by viewModel()

    /**
     * Filled by activityComponent().inject(this) in onCreate. It is attached to this view there
     * and detached in onDestroy.
     */
    lateinit var presenter: MainPresenter

    private val sessionSocketHelper: SessionSocketHelper by inject()
    private val cacheableSocketHelper: CacheableSocketHelper by inject()
    private val commoFacade: CommoFacade by inject()

    /**
     * Set only by setBottomMenu, so it stays uninitialized until the first menu list arrives.
     * handleChatBadge and onBackPressed check isInitialized for that reason.
     */
    private lateinit var bottomNavigation: BottomNavigationView
    /**
     * Holds the last selected tab. It can be seeded from EXTRAS_MENU and is updated by the
     * selection listener and by changeNavigation. setBottomMenu selects it again after rebuilding
     * the items.
     */
    private var activeMenu: NavigationMenu? = null
    private var activeFragment: Fragment? = null

    /**
     * Home, More and Continue (held in myLibraryFragment) are created once and reused. Chat and
     * Profile get a new instance on every selection.
     */
    var homeFragment: Fragment? = null
    var myLibraryFragment: Fragment? = null
    var chatFragment: Fragment? = null
    var moreFragment: Fragment? = null
    var profileFragment: Fragment? = null

    private var menuList: List<NavigationMenu>? = null

    private var isNewLogin = false
    private var deepLinkUri: Uri? = null

    /**
     * The list given to the base class holds four view models and leaves out createViewModel,
     * mainViewModel and newChatViewModel.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(home5ViewModel, leaderBoardViewModel, continueViewModel, profile5ViewModel)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * In maintenance mode it shows the dialog with code 998 and returns. The profile request and
     * the FCM token check are then skipped until onResume calls loadProfileData.
     */
    override fun bindUI() {
        if (dataManager.isMaintenance) {
            DialogRequestNotSuccessCustom(
                this,
                dataManager
            ).showDialog(998)
            return
        }
        loadProfileData(true)
    }

    override fun loadData() {
    }

    /**
     * menuNavigation and showChatBadge are consumed as events, so each value is handled once.
     * changeNavigation is collected in lifecycleScope for as long as the activity lives.
     */
    override fun observer() {
        super.observer()

        observe(this, newChatViewModel.isChatScope(), this::handleChatScope)
        observeEvent(home5ViewModel.menuNavigation, this::handleMenu)
        observeEvent(home5ViewModel.showChatBadge, this::handleChatBadge)
        mainViewModel.changeNavigation.onEach { menu ->
            activeMenu = menu
            // Setting selectedItemId runs the item-selected listener set in setBottomMenu, which
            // shows that tab's fragment.
            bottomNavigation.selectedItemId = menu.id
        }.launchIn(lifecycleScope)
    }

    /**
     * Matched by index with stateColorState: selected text uses the parsed primary color and
     * unselected text uses textColor. As a getter it is rebuilt on each access, so it picks up the
     * current primary color. Color.parseColor throws IllegalArgumentException if that string is
     * not a valid color.
     */
    private val stateColor: IntArray
        get() = intArrayOf(
            Color.parseColor(dataManager.primaryColor),
            ContextCompat.getColor(this, R.color.textColor)
        )

    /**
     * A negative attribute means "state not set". ColorStateList uses the first spec that matches,
     * so the second entry covers every unselected item.
     */
    private val stateColorState: Array<IntArray>
        get() = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected)
        )

    /* Fragment Navigation Methods */

    override fun pushFragment(fragment: Fragment) {
        // Goes through the same replace as the tabs, so a pushed fragment takes over the container
        // and is not placed on a back stack.
        setShowFragment(fragment)
    }

    /* Call Api Methods */

    /**
     * Fetches the FCM token, then loads the profile or the notification count and
     * registers the token again when it differs from the saved one.
     */
    private fun loadProfileData(callProfile: Boolean) {
        // The listener runs later on the main thread, after the token task finishes. If fetching
        // fails, the saved token is used instead.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result else dataManager.fcmToken
            val request = NotificationRequest(
                registration_id = token!!,
                deviceId = Helper.getDeviceId(this),
                uid = dataManager.userId
            )
            // When offline, neither request runs and the new token is not saved. A changed token
            // is therefore compared again on the next call.
            if (NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
                if (callProfile) {
                    presenter.callProfile()
                } else {
                    presenter.callNotificationCount()
                }
                // For example, with "A" saved and "B" fetched, "B" is saved and then registered.
                // On the next call both are "B", so nothing is sent.
                if (token != dataManager.fcmToken) {
                    dataManager.saveFCMToken(request.registration_id)
                    presenter.callNotificationRegister(request)
                }
            }
        }
    }

    /**
     * A null list is ignored and keeps the current menu. Any non-null list replaces it and
     * rebuilds the bar.
     */
    internal fun handleMenu(menuData: List<NavigationMenu>?) {
        if (menuData != null) {
            menuList = menuData
            setBottomMenu()
        }
    }

    /**
     * A null scope or an empty result stores false. A non-empty result stores true as soon as any
     * entry equals "chat". A non-empty result without "chat" leaves the saved flag as it was.
     */
    internal fun handleChatScope(chatScope: NewChatRequestResponse?) {
        if (chatScope != null) {
            if (chatScope.result.isNotEmpty()) {
                for (item in chatScope.result) {
                    if (item == "chat") {
                        dataManager.saveIsShowChat(true)
                    }
                }
            } else {
                dataManager.saveIsShowChat(false)
            }
        } else {
            dataManager.saveIsShowChat(false)
        }
    }

    /* View Methods */

    private fun setBottomMenu() {
        // The view is looked up on each call, and the field is set here for the methods that need
        // the bar later.
        val nav = findViewById<BottomNavigationView>(R.id.nav)
        bottomNavigation = nav
        // Clearing the tint list lets the drawables keep their own colors, so the two-color
        // selected icons appear as drawn.
        nav.itemIconTintList = null
        nav.itemTextColor = ColorStateList(
            stateColorState,
            stateColor
        )

        // Clearing first lets setBottomMenu run again, as it does after a settings change, without
        // adding the same items twice.
        nav.menu.clear()

        // Only Home, Chat, More, Profile and Continue get items. Other entries in menuList are skipped.
        // All use order 0, so they appear in list order.
        menuList?.forEach {
            when (it) {
                NavigationMenu.HOME -> {
                    nav.menu.add(
                        0,
                        NavigationMenu.HOME.id,
                        0,
                        dataManager.getDict("home")
                    )
                }

                NavigationMenu.CHAT -> {
                    // Chat is the only item that gets its icon when it is added. The listener
                    // below never resets it, so it keeps that icon when selected.
                    nav.menu.add(0, NavigationMenu.CHAT.id, 0, dataManager.getDict("chat")).setIcon(R.drawable.ic_menu_chat)
                }

                NavigationMenu.MORE -> {
                    nav.menu.add(
                        0,
                        NavigationMenu.MORE.id,
                        0,
                        dataManager.getDict("more")
                    )
                }

                NavigationMenu.PROFILE -> {
                    nav.menu.add(
                        0,
                        NavigationMenu.PROFILE.id,
                        0,
                        dataManager.getDict("me")
                    )
                }

                NavigationMenu.CONTINUE -> {
                    nav.menu.add(
                        0,
                        NavigationMenu.CONTINUE.id,
                        0,
                        dataManager.getDict("continue")
                    )
                }

                else -> {}
            }
        }

        // The listener finds the enum whose id matches the item and stores it as activeMenu. It
        // resets the four non-chat icons to their plain drawables, then gives the chosen item a
        // two-color icon in the primary color and shows its fragment. Returning true marks the
        // item as selected.
        nav.setOnItemSelectedListener { item ->
            val menu = NavigationMenu.values().first { it.id == item.itemId }
            activeMenu = menu

            // findItem returns null for tabs that are not in menuList, so the safe calls skip
            // them.
            nav.menu.findItem(NavigationMenu.HOME.id)?.setIcon(R.drawable.ic_menu_home)
            nav.menu.findItem(NavigationMenu.MORE.id)?.setIcon(R.drawable.ic_more)
            nav.menu.findItem(NavigationMenu.PROFILE.id)?.setIcon(R.drawable.ic_profile)
            nav.menu.findItem(NavigationMenu.CONTINUE.id)?.setIcon(R.drawable.ic_continue)

            when (item.itemId) {
                NavigationMenu.HOME.id -> {
                    analyticsHelper.logEvent(
                        AnalyticEvent.SelectItemEvent(
                            "navi_home_btn"
                        )
                    )
                    // isNewLogin is read only when the fragment is first built. Later selections
                    // reuse the same instance.
                    if (homeFragment == null) {
                        homeFragment = Home5Fragment.newInstance(isNewLogin)
                    }
                    item.icon = ColorsUtils.set2ColorDrawable(
                        nav.context,
                        R.drawable.home_2,
                        dataManager.primaryColor
                    )
                    setShowFragment(homeFragment!!)
                }

                NavigationMenu.CHAT.id -> {
                    // Selecting Chat clears the chat badge flag in home5ViewModel before a new
                    // chat fragment is shown.
                    home5ViewModel.input.setShowChatBadge(false)
                    chatFragment = commoFacade.RoomFragmentPage()
                    setShowFragment(chatFragment!!)
                }

                NavigationMenu.MORE.id -> {
                    analyticsHelper.logEvent(
                        AnalyticEvent.SelectItemEvent(
                            "navi_more_btn"
                        )
                    )
                    if (moreFragment == null) {
                        moreFragment = MoreExploreFragment()
                    }
                    item.icon = ColorsUtils.set2ColorDrawable(
                        nav.context,
                        R.drawable.more_2,
                        dataManager.primaryColor
                    )
                    setShowFragment(moreFragment!!)
                }

                NavigationMenu.PROFILE.id -> {
                    analyticsHelper.logEvent(
                        AnalyticEvent.SelectItemEvent(
                            "navi_me_btn"
                        )
                    )
                    // Built fresh each time, so the profile screen is recreated whenever this tab
                    // is selected.
                    profileFragment = Profile5Fragment()
                    item.icon = ColorsUtils.set2ColorDrawable(
                        nav.context,
                        R.drawable.profile_2,
                        dataManager.primaryColor
                    )
                    profileFragment?.let {
                        setShowFragment(it)
                    }
                }

                NavigationMenu.CONTINUE.id -> {
                    analyticsHelper.logEvent(
                        AnalyticEvent.SelectItemEvent(
                            "navi_continue_btn"
                        )
                    )
                    // The Continue tab is cached in myLibraryFragment.
                    if (myLibraryFragment == null) {
                        myLibraryFragment = Continue5Fragment()
                    }
                    item.icon = ColorsUtils.set2ColorDrawable(
                        nav.context,
                        R.drawable.continue_2,
                        dataManager.primaryColor
                    )
                    setShowFragment(myLibraryFragment!!)
                }
            }

            true
        }

        // With no stored tab, the first list entry is selected. Otherwise the stored tab is
        // selected again. Either way, setting selectedItemId runs the listener above, which shows
        // the fragment.
        if (activeMenu == null) {
            menuList?.let { list ->
                nav.selectedItemId = list.first().id
            }
        } else {
            nav.selectedItemId = activeMenu!!.id
        }
    }

    /**
     * replace removes whatever the container held, and nothing here adds to the back stack. commit
     * runs asynchronously, and calling it after the state has been saved throws
     * IllegalStateException. activeFragment records the instance that was requested.
     */
    private fun setShowFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.frameLayout, fragment)
        ft.commit()
        activeFragment = fragment
    }

    internal fun handleChatBadge(isShow: Boolean?) {
        // Returns early when the value is null or when the bar has not been built yet.
        if (isShow == null || !::bottomNavigation.isInitialized) return

        val nav = bottomNavigation

        if (isShow) {
            // The badge is shown only when Chat is not the selected tab, because selecting Chat
            // clears it.
            if (nav.selectedItemId != nav.menu.findItem(NavigationMenu.CHAT.id).itemId) {
                try {
                    val badge =
                        nav.getOrCreateBadge(nav.menu.findItem(NavigationMenu.CHAT.id).itemId)
                    badge.backgroundColor = Color.parseColor(dataManager.primaryColor)
                    badge.badgeTextColor = ContextCompat.getColor(this, R.color.white)
                    badge.isVisible = true
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        } else {
            // The badge is hidden first and then removed, so no badge object stays attached to the
            // Chat item.
            nav.getOrCreateBadge(nav.menu.findItem(NavigationMenu.CHAT.id).itemId).isVisible =
                false
            nav.removeBadge(nav.menu.findItem(NavigationMenu.CHAT.id).itemId)
        }
    }

    /* Activity Flow Methods */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before attachView and before dataManager is read, because both the
        // presenter and dataManagerUtils come from it.
        activityComponent().inject(this)
        presenter.attachView(this)
        dataManager = dataManagerUtils.dataManager

        // With the ecosystem enabled, the chat scope is fetched and handleChatScope later saves
        // the flag. Otherwise chat is marked hidden at once.
        if (dataManager.isEcosystemEnabled()) {
            newChatViewModel.fetchChatScope()
        } else {
            dataManager.saveIsShowChat(false)
        }

        // These values are read only when the intent has extras. An intent without any extras
        // leaves isNewLogin false and activeMenu null.
        intent.extras?.let { bundle ->
            isNewLogin = bundle.getBoolean(EXTRAS_IS_FROM_LOGIN)

            bundle.getString(EXTRAS_URI_DEEP_LINK)?.let {
                if (it.isNotEmpty()) {
                    // Only the SSO validate path is handled. The activity hands the URI to
                    // SplashScreenActivity in a cleared task and finishes itself. Any other path
                    // only keeps deepLinkUri.
                    deepLinkUri = Uri.parse(
                        bundle.getString(EXTRAS_URI_DEEP_LINK)
                    )

                    when (deepLinkUri?.path) {
                        "/account/sso/validate/" -> {
                            val intent = Intent(this, SplashScreenActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent.data = deepLinkUri
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            }

            // getInt returns 0 when the key is missing, so 0 means "no error dialog".
            if (bundle.getInt(EXTRAS_ERROR_CODE) != 0) {
                DialogRequestNotSuccessCustom(
                    this,
                    dataManagerUtils.dataManager
                ).showDialog(
                    bundle.getInt(
                        EXTRAS_ERROR_CODE
                    ),
                    true
                )
            }

            // Any intent with extras gets a tab here: startActivity always adds extras without
            // EXTRAS_MENU, so it falls back to HOME.id. Only an intent with no extras leaves
            // activeMenu null and lets setBottomMenu select the first list entry.
            activeMenu = NavigationMenu.getById(
                bundle.getInt(
                    EXTRAS_MENU,
                    NavigationMenu.HOME.id
                )
            )
        }
        // Runs after the extras are read, so isNewLogin and activeMenu are set before any tab is
        // built.
        bindUI()
        loadData()
        createNotificationChannel()
    }

    override fun onStart() {
        super.onStart()

        // Connects the session and cache sockets on every start when the chat feature is enabled.
        // onDestroy leaves the session for the same user id and disconnects both.
        if (dataManager.isEnabledCommoChat()) {
            sessionSocketHelper.init(dataManager.userId)
            sessionSocketHelper.connect()
            sessionSocketHelper.joinSession(dataManager.userId)
            cacheableSocketHelper.init()
            cacheableSocketHelper.connect()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks for the notification count instead of the profile, and checks again
        // whether the FCM token has changed.
        loadProfileData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dataManager.isEnabledCommoChat()) {
            sessionSocketHelper.leaveSession(dataManager.userId)
            sessionSocketHelper.disconnect()
            cacheableSocketHelper.disconnect()
        }
        // Detaching last keeps the presenter tied to this view until the sockets are closed.
        presenter.detachView()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Before the bar exists, or while the fragment manager has back stack entries, back works
        // as usual. Otherwise, from any tab other than Home, it switches to Home.
        if (!::bottomNavigation.isInitialized) {
            super.onBackPressed()
            return
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            return
        }

        val nav = bottomNavigation
        if (nav.selectedItemId != NavigationMenu.HOME.id) {
            nav.selectedItemId = NavigationMenu.HOME.id
        } else {
            // With Home already selected, the default back handling applies.
            super.onBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Results for request code 999 are passed to every attached fragment, but only on
            // RESULT_OK.
            999 -> {
                if (resultCode == Activity.RESULT_OK) {
                    supportFragmentManager.fragments.forEach { fragment ->
                        fragment.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
            SettingActivity.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing RESULT_CONFIG reads as 0, which matches no branch. Null data also
                    // matches no branch.
                    when (data?.getIntExtra("RESULT_CONFIG", 0)) {
                        // Rebuild the profile tab and select it again
                        SettingActivity.RESULT_CHANGE_LANGUAGE, SettingActivity.RESULT_CHANGE_ACCOUNT -> {
                            // commitAllowingStateLoss lets the removal go through even if the
                            // state was already saved when the result arrives. Setting
                            // profileFragment to null makes the next selection build a new
                            // instance.
                            supportFragmentManager
                                .beginTransaction()
                                .apply {
                                    profileFragment?.let {
                                        remove(it)
                                    }
                                    profileFragment = null
                                }.commitAllowingStateLoss()
                            // setBottomMenu re-reads the dictionary titles and selects activeMenu.
                            // The next line then selects Profile, which builds a new profile
                            // fragment.
                            setBottomMenu()
                            bottomNavigation.selectedItemId =
                                bottomNavigation.menu.findItem(NavigationMenu.PROFILE.id).itemId
                        }

                        // Logout only closes this activity.
                        SettingActivity.RESULT_LOGOUT -> {
                            finish()
                        }
                    }
                }
            }
            // A RESULT_OK result carrying a filter makes continueViewModel fetch the list again,
            // passing 1 and that filter. A missing filter does nothing.
            Continue5FilterActivity.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    var filterData: ContinueFilterRequest? = null
                    data?.extras?.let {
                        filterData = it.getParcelable("EXTRAS_FILTER_DATA")
                    }
                    filterData?.let {
                        continueViewModel.input.fetchContinueLearningList(1, it)
                    }
                }
            }

            // Results for request code 702 pass a GamificationFilter to the leaderboard view model
            // when both the result and the filter are present.
            702 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val filterData = data.extras?.getParcelable<GamificationFilter>("EXTRAS_FILTER_DATA")
                    filterData?.let {
                        leaderBoardViewModel.input.changeFilter(it)
                    }
                }
            }
        }
    }

    /**
     * Notification count results are received here and not used.
     */
    override fun setNotificationCount(notificationCount: NotificationCount) {
    }

    /**
     * Only the first profile that arrives while isFirstCreate is true reaches the home and profile
     * view models. Clearing the flag makes later profile responses do nothing here.
     */
    override fun setProfile(profile: Profile) {
        if (isFirstCreate) {
            isFirstCreate = false
            home5ViewModel.input.setProfile(profile)
            profile5ViewModel.profile = profile
        }
    }

    override fun showError(error: Throwable) {
        // The message is logged first, and then the throwable is passed to ServiceResult for
        // display.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // The response code is passed to ServiceResult along with dataManager.
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }

    companion object {
        /**
         * These keys are shared by the start helpers below and by onCreate, which reads them back.
         */
        const val EXTRAS_IS_FROM_LOGIN = "EXTRAS_IS_FROM_LOGIN"
        const val EXTRAS_URI_DEEP_LINK = "EXTRAS_URI_DEEP_LINK"
        const val EXTRAS_ERROR_CODE = "ERROR_CODE"
        const val EXTRAS_MENU = "EXTRAS_MENU"
        const val EXTRAS_IS_CLEAR_TASK = "EXTRAS_IS_CLEAR_TASK"

        const val INDEX_HOME = 0
        const val INDEX_EXPLORE = 1
        const val INDEX_MY_LIBRARY = 2
        const val INDEX_NOTIFICATION = 3
        const val INDEX_MORE = 4

        /**
         * Always puts the deep link, login flag and clear-task extras, even when the link is null,
         * so onCreate sees extras and starts on Home. A null or false isClearTask adds no flags.
         */
        fun startActivity(
            activity: Activity,
            isClearTask: Boolean? = false,
            isNewLogin: Boolean = false,
            deepLinkUri: String? = null
        ) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(EXTRAS_URI_DEEP_LINK, deepLinkUri)
            intent.putExtra(EXTRAS_IS_FROM_LOGIN, isNewLogin)
            intent.putExtra(EXTRAS_IS_CLEAR_TASK, isClearTask)
            // The three flags together start MainActivity as the only activity in a new task.
            if (isClearTask == true) {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            activity.startActivity(intent)
        }

        /**
         * The code is shown in a dialog by onCreate. Passing 0 shows nothing, because onCreate
         * treats 0 as "no error".
         */
        fun startActivityWithErrorPopup(activity: Activity, errorCode: Int) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(EXTRAS_ERROR_CODE, errorCode)
            activity.startActivity(intent)
        }

        /**
         * For example, menu = CONTINUE stores CONTINUE.id. onCreate turns that into activeMenu,
         * and the tab is selected once the menu list arrives.
         */
        fun startActivityWithMenu(
            activity: Activity,
            isClearTask: Boolean? = false,
            menu: NavigationMenu = NavigationMenu.HOME
        ) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(EXTRAS_MENU, menu.id)
            if (isClearTask == true) {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            activity.startActivity(intent)
        }
    }
}
