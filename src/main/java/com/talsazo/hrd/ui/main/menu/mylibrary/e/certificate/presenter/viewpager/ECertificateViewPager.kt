/*
 * Supplies the two pages of a ViewPager2 as fragments, recreated and restored through the given
 * FragmentManager and Lifecycle.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalFragment

class ECertificateViewPager(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * This count must agree with the branches in createFragment.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        // Only position 0 gives the internal page, and any other position, such as 1, gives the
        // external one.
        return if (position == 0) {
            ECertificateInternalFragment.newInstance()
        } else {
            ECertificateExternalFragment.newInstance()
        }
    }
}
