/*
 * Builds a team dashboard screen as a tabbed pager whose first tab is always the team list;
 * leaderboard, learning and insight tabs are added only when their DataManager or ConfigStore
 * flags are on. onCreate injects dependencies and fetches the DataManager, then onViewCreated logs
 * a screen view and calls bindUI to build the toolbar, pages and tab colours. onCreateOptionsMenu
 * inflates the action menu, tints its icons, keeps the menu and sets the title and filter
 * visibility from the selected tab. The filter item opens the gamification filter screen with the
 * shared leaderboard filter data, and only when position 1 holds the leaderboard.
 */
package com.talsazo.hrd.ui.main.menu.more.teamdashboard

import analytics.AnalyticEvent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.FragmentTeamDashboardViewpagerBinding
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.GamificationFilterActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.viewmodel.LeaderBoardViewModel
import com.talsazo.hrd.ui.main.webview.WebViewCustomFragment
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.net.URL

class TeamDashboardViewpagerFragment : BaseFragment<FragmentTeamDashboardViewpagerBinding>() {
    /**
     * Assigned in onCreate; bindUI and the menu callbacks read it, so they depend on onCreate
     * having run first.
     */
    private lateinit var dataManager: DataManager
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the filter data passed on comes
     * from the same instance other fragments of that activity use.
     */
    private val leaderBoardViewModel by sharedViewModel<LeaderBoardViewModel>()
    private val pref: ConfigStore by inject()
    /**
     * Set only in onCreateOptionsMenu; hideFilterButton and showFilterButton read it and would
     * throw UninitializedPropertyAccessException if called earlier.
     */
    lateinit var menu: Menu
    companion object {

        fun newInstance(): TeamDashboardViewpagerFragment {
            val fragment = TeamDashboardViewpagerFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTeamDashboardViewpagerBinding {
        return FragmentTeamDashboardViewpagerBinding.inflate(inflater, container, false)
    }

    /**
     * Clears cookies for every host, sets sessionid and csrftoken cookies for the base URL's host,
     * then swaps each "api/" in the base URL for the leaderboard web path with the access token
     * appended as a query parameter.
     */
    private fun getUrlTeamDashboardLeaderboard():String{
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.setAcceptCookie(true)

        val baseUrl = getString(R.string.base_url)
        val sessionId = String.format("sessionid=%s", pref.getSessionID)
        cookieManager.setCookie(URL(baseUrl).host, sessionId)
        val csrfToken = String.format("csrftoken=%s", pref.getCSRFToken)
        cookieManager.setCookie(URL(baseUrl).host, csrfToken)

        val sessionHeader: MutableMap<String, String> = HashMap()
        sessionHeader["Authorization"] = "Bearer " + pref.accessToken
        sessionHeader["X-CSRFToken"] = pref.getCSRFToken

        // Starts with "&" because the replacement path already opens its query with
        // "?is_app_webview=true&date_period=30".
        val sessionID =  "&access_token=" + pref.accessToken
        return baseUrl.replace(
            "api/", "team-dashboard/leaderboard/?is_app_webview=true&date_period=30"+sessionID)
    }


    private fun hideFilterButton(){
        // Uses findItem's result without a null check, so menu_action must contain the filter
        // item; showFilterButton tolerates its absence.
        menu.findItem(R.id.filter).isVisible = false
    }
    private fun showFilterButton(){
        val item = menu.findItem(R.id.filter)
        item?.isVisible = true
    }


    override fun bindUI() {
        binding.apply {

            setToolBarHome(toolBar, tvTitle, dataManager.getDict("team_dashboard"), dataManager)
            toolBar.setBackgroundColorExt(dataManager.getHeaderBackgroundColor())

            // childFragmentManager makes the pages children of this fragment, so they live and are
            // restored with it.
            val viewPagerAdapter = BaseFragmentStatePagerAdapter(childFragmentManager)

            val myTeamFragment = TeamDashboardListFragment.newInstance()
            viewPagerAdapter.addFrag(myTeamFragment,dataManager.getDict("my_team"))

            // The same two flags are tested again in onCreateOptionsMenu and onOptionsItemSelected
            // to decide whether position 1 is the leaderboard; all three checks must change
            // together.
            if (dataManager.getGamificationIsEnable() && pref.isEnableHomeMenuPlay) {
                val leaderBoardFragment = com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamLeaderboard.TeamLeaderboardFragment()
                viewPagerAdapter.addFrag(leaderBoardFragment,dataManager.getDict("leaderboard"))
            }

            if (dataManager.getTeamLearningTabIsEnable()) {
                val learningFragment = MyTeamLearningFragment.newInstance(
                    dataManager.getDict("team_dashboard_device_warning"),
                    dataManager.getDict("team_dashboard_device_warning_desc"))
                viewPagerAdapter.addFrag(learningFragment,dataManager.getDict("learning"))
            }

            if (dataManager.getTeamIsInsightTabIsEnable()) {
                // Reuses MyTeamLearningFragment with the insight warning title but the dashboard's
                // description key.
                val learningFragment = MyTeamLearningFragment.newInstance(
                    dataManager.getDict("team_insight_device_warning"),
                    dataManager.getDict("team_dashboard_device_warning_desc"))
                viewPagerAdapter.addFrag(learningFragment,dataManager.getDict("team_tab_insight"))
            }

            vpItem.adapter = viewPagerAdapter
            vpItem.isPagingEnabled = false

            // Tabs take their labels from the adapter's page titles, so tab order equals addFrag
            // order: for example, with gamification off and both learning and insight on, the tabs
            // are my team, learning, insight.
            tabLayout.setupWithViewPager(vpItem)
            // Color.parseColor throws IllegalArgumentException if the configured colour string is
            // not a valid colour.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(dataManager.getPrimaryColor()))
            tabLayout.setTabTextColors(
                Color.parseColor(dataManager.getBlackColor()),
                Color.parseColor(dataManager.getPrimaryColor())
            )
            // Scrollable mode lets up to four tabs keep their full width instead of being
            // squeezed.
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }

    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before dataManagerUtils is read on the next line.
        fragmentComponent().inject(this)
        dataManager = dataManagerUtils.getDataManager()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_action, menu)
        this.menu = menu

        for (i in 0 until menu.size()) {
            val drawable = menu.getItem(i).icon
            // mutate gives this item its own drawable state, so the tint does not spread to other
            // users of the same icon resource.
            drawable?.mutate()
            drawable?.setColorFilter(
                Color.parseColor(dataManager.getHeaderTextColor()),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // Only the title changes with the tab: the toolbar was set up in bindUI, and setting it up
        // again here (setSupportActionBar) asks for the menu again, without end.
        // The tab order is the order of addFrag in bindUI. Position 1 is the leaderboard only when
        // the leaderboard tab was added, and position 2 is learning only when both earlier
        // optional tabs were added.
        when(getBinding().tabLayout.selectedTabPosition){
            0 -> {
                binding.tvTitle.text = dataManager.getDict("my_team")
                hideFilterButton()
            }
            1 -> {
                if (dataManager.getGamificationIsEnable() && pref.isEnableHomeMenuPlay) {
                    binding.tvTitle.text = dataManager.getDict("leaderboard")
                    showFilterButton()
                } else {
                    binding.tvTitle.text = getBinding().tabLayout.getTabAt(1)?.text
                    hideFilterButton()
                }
            }
            // Positions above 2 match no branch, so the title and filter visibility keep whatever
            // they last were.
            2 -> {
                binding.tvTitle.text = dataManager.getDict("learning")
                hideFilterButton()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home item hands back navigation to the hosting activity.
                getContext2().onBackPressed()
            }
            R.id.filter -> {
                // Repeats the flag check because position 1 is the leaderboard only when that tab
                // was added in bindUI.
                if (getBinding().tabLayout.selectedTabPosition == 1 &&
                    dataManager.getGamificationIsEnable() && pref.isEnableHomeMenuPlay){
                    GamificationFilterActivity.startActivity(
                        requireActivity(),
                        leaderBoardViewModel.filterData,
                    GamificationFilterActivity.FROM_TEAM_LEADER_BOARD)
                }
            }
        }
        // The super result is returned for every item, including ones handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so returning from the back stack logs the screen view again.
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_team"))
        bindUI()
    }
}
