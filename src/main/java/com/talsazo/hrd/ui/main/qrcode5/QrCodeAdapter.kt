/*
 * Supplies the pages of a ViewPager2 on this screen, which has one page holding
 * ScanQrCodeFragment.
 */
package com.talsazo.hrd.ui.main.qrcode5

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class QrCodeAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(
    fragmentManager, lifecycle
) {
    override fun getItemCount(): Int {
        return 1
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ScanQrCodeFragment()
            else -> throw Exception()
        }
    }
}
