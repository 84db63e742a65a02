/*
 * PagingDataAdapter with the same pattern: setView creates holders and bindView binds them. The
 * given DiffUtil callback compares paged items.
 */
package com.talsazo.core.base

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BasePagingAdapter<T : Any>(diffItemCallBack: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, RecyclerView.ViewHolder>(
        diffItemCallBack
    ) {
    /**
     * getItem(position) here returns a nullable item, which is null for placeholders that are not
     * yet loaded.
     */
    abstract fun bindView(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindView(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return setView(parent, viewType)
    }
}
