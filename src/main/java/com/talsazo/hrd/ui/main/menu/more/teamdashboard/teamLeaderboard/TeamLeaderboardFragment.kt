/*
 * Hosts a two-page leaderboard pager whose pages are each a LeaderboardFragment, with the
 * LeaderBoardViewModel taken from the host activity's scope. onViewCreated hides the tab row and
 * then builds the pager. setupViewPager installs the adapter, selects page 1 and only then calls
 * setupTabLayout, which labels the tabs from the dictionary and widens their spacing. The tab
 * setup has to follow the adapter, because TabLayoutMediator needs the pager's adapter in place
 * when it is attached.
 */
package com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamLeaderboard

import dictionary.Dictionary
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.content.DisplayHelper
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.FragmentTeamLeaderboardBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.LeaderboardFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.viewmodel.LeaderBoardViewModel
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TeamLeaderboardFragment : BaseBindingFragment<FragmentTeamLeaderboardBinding>() {


    /**
     * Comes from the host activity's scope rather than this fragment's, so the instance outlives
     * this fragment's view.
     */
    private val leaderBoardViewModel: LeaderBoardViewModel by sharedViewModel()
    private val dict : Dictionary by inject()


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentTeamLeaderboardBinding.inflate(inflater, container, false)

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(leaderBoardViewModel)
    }

    private fun setupTabLayout() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        // Labels tabs by position: 0 shows the top_10 entry and 1 shows the top_rank entry. Other
        // positions would stay unlabeled, but the two-item adapter never produces them.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = dict.getDict("top_10")
                1 -> tab.text = dict.getDict("top_rank")

            }
        }.attach()


        // Add horizontal spacing around each tab view
        // Child 0 of a TabLayout is its tab strip, with one view per tab; those tabs exist only
        // after the attach above.
        val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup

        // Each tab gets 8dp, converted to pixels, on both sides, so neighbouring tabs end up 16dp
        // apart.
        for (i in 0 until tabStrip.childCount) {
            val tab = tabStrip.getChildAt(i)
            val layoutParams = tab.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginEnd = DisplayHelper(requireContext()).dpToPx(8)
            layoutParams.marginStart = DisplayHelper(requireContext()).dpToPx(8)
            tab.layoutParams = layoutParams
            binding.tabLayout.requestLayout()
        }
    }

    private fun setupViewPager() {
        val viewPager = binding.viewPager
        viewPager.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        ) {
            // Fixed at two pages, matching the two labels set in setupTabLayout.
            override fun getItemCount(): Int {
                return 2
            }

            // Each position yields a new LeaderboardFragment, which FragmentStateAdapter holds
            // through childFragmentManager, tied to the view lifecycle.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    1 -> LeaderboardFragment.newInstance()
                    else -> LeaderboardFragment.newInstance()
                }
            }
        }
        // Opens on the second page, the one labelled top_rank.
        binding.viewPager.setCurrentItem(1)
        setupTabLayout()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab row is hidden, but setupTabLayout still attaches and spaces it, and the pager
        // can still be swiped.
        binding.tabLayout.visibility = View.GONE
        setupViewPager()
    }

}
