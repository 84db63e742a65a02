/*
 * A ViewPager whose touch swiping can be switched off. While the flag is false, both touch
 * handlers return false, so drags never change the page.
 */
package com.talsazo.hrd.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoSwipePagerCustom(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var enabledSwipe = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (this.enabledSwipe) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (this.enabledSwipe) {
            super.onTouchEvent(event)
        } else false
    }

    /**
     * Takes effect from the next touch event. The default, true, keeps normal ViewPager swiping.
     */
    fun setPagingEnabled(enabled: Boolean) {
        this.enabledSwipe = enabled
    }
}
