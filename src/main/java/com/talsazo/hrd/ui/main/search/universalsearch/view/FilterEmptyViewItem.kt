/*
 * Supplies an empty placeholder row for filter items that should take no space in the list.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class FilterEmptyViewItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun from(parent: ViewGroup): FilterEmptyViewItem {
            val view = FrameLayout(parent.context)
            // Zero width and height keep the row from taking any space.
            view.layoutParams = FrameLayout.LayoutParams(0, 0)
            return FilterEmptyViewItem(view)
        }
    }
}
