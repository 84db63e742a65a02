/*
 * Supplies ViewPager2 with pages from a list that the caller fills through setFragments.
 * createFragment hands back the stored instance at each position, and the page count is the list
 * size.
 */
package com.talsazo.hrd.ui.main.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class DashBoardViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragments: ArrayList<Fragment> = ArrayList()
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
    }
}
