package com.talsazo.hrd.extension

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Multiplies the touch slop of the ViewPager2's inner RecyclerView by 8,
 * so a page swipe needs a longer drag.
 */
fun ViewPager2.reduceDragSensitivity() {
    // If a declared field is not found under this name, reflection throws NoSuchFieldException.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Example: a touch slop of 8 px becomes 64 px. Each call multiplies it again.
    touchSlopField.set(recyclerView, touchSlop*8)
}
