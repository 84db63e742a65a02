/*
 * Shows a gamification screen as a tabbed pager with a leaderboard tab, preceded by a
 * point-history tab only when the user dashboard is enabled. onCreate injects dependencies and
 * sets dataManager, which the menu tinting and bindUI then read for colors and labels. The toolbar
 * filter item opens GamificationFilterActivity with the filter data of whichever tab is showing.
 * The view models are shared through Koin, and the starting pager page comes from
 * GamificationViewModel.viewPagerPosition.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.FragmentGamificationBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.GamificationFilterActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.LeaderboardFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.viewmodel.LeaderBoardViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.PointHistoryFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.viewmodel.PointHistoryViewModel
import com.google.android.material.tabs.TabLayout

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GamificationFragment : BaseFragment<FragmentGamificationBinding>() {

    private lateinit var adapter: BaseFragmentPagerAdapter

    lateinit var dataManager: DataManager

    /**
     * Koin's sharedViewModel scopes these to the host activity, so the tab fragments can read the
     * same filter state.
     */
    val pointHistoryViewModel: PointHistoryViewModel by sharedViewModel()

    val leaderBoardViewModel: LeaderBoardViewModel by sharedViewModel()

    val gamificationViewModel: GamificationViewModel by sharedViewModel()

    /**
     * Assigned only in onCreateOptionsMenu, so the hide and show helpers depend on the menu having
     * been created first.
     */
    lateinit var menu: Menu


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentGamificationBinding {
        return FragmentGamificationBinding.inflate(inflater,container,false)
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        // Must run before bindUI and onCreateOptionsMenu, because both read colors and dictionary
        // text from dataManager.
        dataManager = dataManagerUtils.dataManager

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter,menu)
        menu.findItem(R.id.item_popup_window)?.isVisible = true

        this.menu = menu
        val size = menu.size()
        for (i in 0 until size) {
            val mi = menu.getItem(i)
            val icon = mi.icon
            // Mutating first gives this icon its own drawable state, so the color filter does not
            // tint other users of the same drawable.
            icon?.mutate()
            icon?.setColorFilter(
            Color.parseColor(dataManager.headerTextColor), PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun hideFilterButton(){
        // Typed as non-null, unlike showFilterButton, so this expects the filter item to be
        // present in the menu.
        val item: MenuItem = menu.findItem(R.id.item_popup_window)
        item.isVisible = false
    }

    private fun showFilterButton(){
        val item: MenuItem? = menu.findItem(R.id.item_popup_window)
        if (item != null) {
            item.isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> requireActivity().onBackPressed()
            R.id.item_popup_window -> {
                // Maps the tab index to a fixed slot, 0 for point history and 1 for leaderboard.
                // Without the dashboard, the leaderboard is tab 0, so 0 + 1 = 1 still picks the
                // leaderboard.
                when(if (dataManager.enableUserDashboard) binding.tabLayout.selectedTabPosition else binding.tabLayout.selectedTabPosition + 1){
                    0 -> GamificationFilterActivity.startActivity(requireActivity(),pointHistoryViewModel.filterData, GamificationFilterActivity.FROM_POINT_HISTORY)
                    1 -> GamificationFilterActivity.startActivity(requireActivity(),leaderBoardViewModel.filterData,GamificationFilterActivity.FROM_LEADER_BOARD)
                }
            }
        }

        // The super result is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun bindUI() {
        binding.toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)
        // The toolbar title is looked up through the dictionary key "playing".
        setToolBarHome(binding.toolBar, binding.tvTitle, dataManager.getDict("playing"), dataManager)
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(dataManager.primaryColor))
        binding.tabLayout.setTabTextColors(
            Color.parseColor(dataManager.blackColor), Color.parseColor(dataManager.primaryColor))
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        setAdapter()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
    }

    fun setAdapter(){
        // Tabs are added in order, so point history, when it is present, takes index 0, which the
        // mapping in onOptionsItemSelected relies on.
        adapter = BaseFragmentPagerAdapter(childFragmentManager)
        if(dataManager.enableUserDashboard){
            adapter.addFrag(PointHistoryFragment.newInstance(), dataManager.getDict("point_history"))
        }
        adapter.addFrag(LeaderboardFragment.newInstance(), dataManager.getDict("leaderboard"))
        // Using the page count (1 or 2) keeps every tab fragment alive while the user switches
        // pages.
        binding.vpItem.offscreenPageLimit = adapter.count
        binding.vpItem.adapter = adapter
        // This must follow the adapter assignment, because setupWithViewPager builds tabs from the
        // adapter's pages and titles.
        setTabLayout()
        // Restores the page saved in the shared view model after the tabs are built.
        binding.vpItem.currentItem = gamificationViewModel.viewPagerPosition

    }

    fun setTabLayout(){
        with(binding) {
            tabLayout.setupWithViewPager(vpItem)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Moves the pager to whichever tab the user selects.
                    vpItem.setCurrentItem(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }
    }

    companion object {
        fun newInstance(): GamificationFragment {
            return GamificationFragment()
        }
    }
}
