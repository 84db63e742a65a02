/*
 * Adapter whose only item is a spacer, bound with a dimension resource id supplied by the caller.
 */
package com.talsazo.hrd.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BaseRecyclerAdapter

class SpaceAdapter(private val space: Int = 2131165646) : BaseRecyclerAdapter<Any>() {

    /**
     * Always exactly one row, whatever data the base adapter holds.
     */
    override fun getItemCount(): Int = 1

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpaceViewHolder.from(parent)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check skips binding for any holder other than SpaceViewHolder.
        if (holder is SpaceViewHolder) {
            holder.bind(space)
        }
    }
}
