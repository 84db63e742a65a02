/*
 * A ViewPager whose swiping can be switched off at runtime. When isPagingEnabled is false, both
 * touch overrides return false without calling ViewPager.
 */
package com.talsazo.hrd.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomDisableSwipeViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {
    var isPagingEnabled = true
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The && short-circuits, so super never sees events while paging is disabled.
        return isPagingEnabled && super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onTouchEvent(event)
    }
}
