/*
 * Click handler for an image view that triggers the host activity's back press and ignores the
 * clicked view.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.appcompat.widget.AppCompatImageView

internal class BackPressAction(private val fragment: ChatDetailFragment) : (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        fragment.requireActivity().onBackPressed()
    }
}
