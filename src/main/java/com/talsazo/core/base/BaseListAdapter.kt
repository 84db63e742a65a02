/*
 * ListAdapter that passes view holder creation to setView and binding to bindView. The supplied
 * DiffUtil callback decides how list changes are applied.
 */
package com.talsazo.core.base

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses do all binding and view creation; a list that mixes view types takes T = Any.
 */
abstract class BaseListAdapter<T : Any>(diffItemCallBack: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(
        diffItemCallBack
    ) {
    /**
     * Only the position is passed, so subclasses fetch the item themselves with getItem(position).
     */
    abstract fun bindView(holder: RecyclerView.ViewHolder, position: Int)
    /**
     * viewType is whatever getItemViewType returns for that position, 0 unless overridden.
     */
    abstract fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindView(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return setView(parent, viewType)
    }
}
