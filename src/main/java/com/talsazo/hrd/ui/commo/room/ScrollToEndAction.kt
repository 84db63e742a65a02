/*
 * Smoothly scrolls the scroll view horizontally to fragment.scrollRange and keeps the current
 * vertical offset (scrollY).
 */
package com.talsazo.hrd.ui.commo.room

import android.widget.ImageView
import com.talsazo.commo.databinding.FragmentRoomBinding
internal class ScrollToEndAction(
    private val binding: FragmentRoomBinding,
    private val fragment: RoomFragment
) : (ImageView) -> Unit {
    /**
     * scrollRange is read when invoked, not when constructed, so later changes to it take effect.
     */
    override fun invoke(it: ImageView) {
        binding
            .scrollView
            .smoothScrollTo(fragment.scrollRange, binding.scrollView.scrollY)
    }
}
