package com.talsazo.hrd.util

import android.view.View

object AnimationUtil {

    private const val DURATION = 300L

    /**
     * Slides the view up out of sight, then takes it out of the layout.
     */
    fun hideBYSlidingViewUp(view: View) {
        view.animate()
            .translationY(-view.height.toFloat())
            .setDuration(DURATION)
            .withEndAction {
                view.visibility = View.GONE
                view.translationY = 0f
            }
            .start()
    }

    /**
     * Puts the view back in the layout and slides it down into place.
     */
    fun showBySlidingViewDown(view: View) {
        view.visibility = View.VISIBLE
        view.translationY = -view.height.toFloat()
        view.animate()
            .translationY(0f)
            .setDuration(DURATION)
            .start()
    }
}
