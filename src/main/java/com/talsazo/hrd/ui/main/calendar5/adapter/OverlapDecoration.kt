package com.talsazo.hrd.ui.main.calendar5.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pulls every item after the first back over its left neighbour, by overlapSize pixels, or by
 * 8dp when no size is given, so avatars in a row overlap.
 */
class OverlapDecoration(private val overlapSize: Int? = null) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) return
        val overlap = overlapSize ?: (DEFAULT_OVERLAP_DP * view.resources.displayMetrics.density).toInt()
        outRect.set(-overlap, 0, 0, 0)
    }

    companion object {
        private const val DEFAULT_OVERLAP_DP = 8
    }
}
