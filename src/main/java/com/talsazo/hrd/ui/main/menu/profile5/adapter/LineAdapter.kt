/*
 * Shows a single row built by LineViewHolder.from; bindView sets nothing, so the row stays as
 * inflated.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.commo.ui.room.adapter.LineViewHolder
import com.talsazo.core.base.BaseRecyclerAdapter

class LineAdapter : BaseRecyclerAdapter<Any>() {
    /**
     * Fixed at one row, whatever the base class holds.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LineViewHolder.from(parent)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {

    }
}
