/*
 * Keeps a mutable list as the adapter's items and hands view holder creation and binding to
 * subclass hooks. The add, addAll, remove and clear methods change that list and send RecyclerView
 * the matching change notice. Item count is always the list size, so edits made straight to data
 * send no notice and leave the view out of step.
 */
package com.talsazo.core.base

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over a plain list that it owns; subclasses create and bind the views. A list that
 * mixes view types takes T = Any.
 */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: MutableList<T> = ArrayList()

    abstract fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bindView(holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        setView(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindView(holder, position)
    }

    override fun getItemCount(): Int = data.size

    fun add(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1)
    }

    fun addAll(items: List<T>) {
        val start = data.size
        data.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    fun remove(item: T) {
        // indexOf compares with equals and finds only the first match, so only one duplicate is
        // removed per call; an item not in the list leaves both list and view untouched.
        val index = data.indexOf(item)
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }
}
