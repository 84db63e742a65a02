package com.talsazo.hrd.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * An empty row as tall as a dimension resource, to put space between the parts of a list.
 */
class SpaceViewHolder(private val space: View) : RecyclerView.ViewHolder(space) {

    companion object {
        fun from(parent: ViewGroup): SpaceViewHolder {
            val space = Space(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            }
            return SpaceViewHolder(space)
        }
    }

    fun bind(@DimenRes height: Int) {
        space.layoutParams = space.layoutParams.apply {
            this.height = space.resources.getDimensionPixelSize(height)
        }
    }
}
