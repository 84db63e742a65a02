/*
 * Keeps fragments and their tab titles in two parallel lists that the ViewPager reads by position.
 */
package com.talsazo.hrd.base

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BaseFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    //add viewPagerAdapter value fragment to add vao fragment nao
    var mFragmentTitleList = ArrayList<String>()
    var mFragmentList = ArrayList<Fragment>()

    /**
     * Both lists grow together, so the title at an index always belongs to the fragment at that
     * index.
     */
    fun addFrag(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getCount() = mFragmentList.size
    override fun getItem(position: Int) = mFragmentList[position]
    override fun getPageTitle(position: Int): CharSequence = mFragmentTitleList[position]
}
