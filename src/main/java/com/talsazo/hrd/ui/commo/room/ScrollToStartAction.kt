/*
 * Smoothly scrolls the scroll view back to horizontal offset 0 and leaves the vertical offset at
 * its current scrollY.
 */
package com.talsazo.hrd.ui.commo.room

import android.widget.ImageView
import com.talsazo.commo.databinding.FragmentRoomBinding
internal class ScrollToStartAction(
    private val binding: FragmentRoomBinding
) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        binding.scrollView.smoothScrollTo(0, binding.scrollView.scrollY)
    }
}
