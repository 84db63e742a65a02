/*
 * Outer adapter with exactly one item, whose holder hosts the given inner adapter. bindView does
 * nothing because the adapter and span are fixed when RecyclerViewHolder is built.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseRecyclerAdapter

class RecyclerviewAdapter(private val adapter: RecyclerView.Adapter<*>, private val span: Int? = null) :
    BaseRecyclerAdapter<Any>() {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun getItemCount(): Int = 1

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecyclerViewHolder.from(parent, adapter, span)
}
