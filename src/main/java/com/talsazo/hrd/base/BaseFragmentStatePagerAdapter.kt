package com.talsazo.hrd.base

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Lớp này đảm nhận việc cung cấp fragment cho ViewPager.
 */


/** thêm list fragment vào FragmentStatePagerAdapter
 *
 */
class BaseFragmentStatePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /** mFragmentList : viewPagerAdapter value fragment to add vao fragment nao
     *
     */
    private var mFragmentList = ArrayList<Fragment>()

    /** mFragmentTitleList : titles of the fragments
     *
     */
    private var mFragmentTitleList = ArrayList<String>()

    /**
     * Adds a page without a title. Titles are read by index, so use either this overload or the
     * titled one for every page.
     */
    fun addFrag(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

    fun addFrag(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    /** Remove all list fragment in pager adapter
     */
    fun clearFragments() {
        // Fragments and titles are cleared. notifyDataSetChanged makes the pager drop the
        // removed pages.
        this.mFragmentList.clear()
        this.mFragmentTitleList.clear()
        notifyDataSetChanged()
    }

    /** đặt lại getCount,getItem,getItemPosition,getPageTitle ,
     * getItem là vị trí của phần tử để get value
     */
    override fun getCount() = mFragmentList.size
    override fun getItem(position: Int) = mFragmentList[position]
    /**
     * POSITION_NONE treats every existing page as changed on notifyDataSetChanged, so pages are
     * rebuilt from the current list.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE
    override fun getPageTitle(position: Int): CharSequence {
        return if (mFragmentTitleList.isNotEmpty()) mFragmentTitleList[position] else ""
    }

    /**
     * Nothing is saved here, so no page state is handed back on restore.
     */
    override fun saveState(): Parcelable? = null


}
