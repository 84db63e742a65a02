package com.talsazo.core.utils.extension

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

// I make an assumption that `adapter` is non-null.
// `adapter` is a public API, you might want to consider removing `!!`.
fun RecyclerView.setScrollToLastPosition() = scrollToPosition(adapter!!.itemCount - 1)

/**
 * Scrolls smoothly until the item at [position] is snapped to the edge [snapMode] names
 * (a LinearSmoothScroller SNAP_TO_ constant; the start edge by default).
 */
fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val scroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = snapMode
        override fun getHorizontalSnapPreference(): Int = snapMode
    }
    scroller.targetPosition = position
    layoutManager?.startSmoothScroll(scroller)
}
