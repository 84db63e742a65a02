/*
 * Feeds paged directory entries into a list and builds one DirectoryViewHolder per row. It hands
 * the click callback on to each holder, so whoever creates the adapter handles selection.
 */
package com.talsazo.commo.ui.directory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.model.ui.ResultModel

class DirectoryAdapter(private val onItemSelected: (ResultModel) -> Unit) :
    BasePagingAdapter<ResultModel>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null, and such rows are left unbound.
        if (holder is DirectoryViewHolder) getItem(position)?.let { holder.bind(it) }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = DirectoryViewHolder.from(parent, onItemSelected)

    class DiffCallBack : DiffUtil.ItemCallback<ResultModel>() {
        override fun areContentsTheSame(oldItem: ResultModel, newItem: ResultModel) = oldItem == newItem

        // Rows count as the same item when their ids match. areContentsTheSame then uses full
        // equality to decide whether a matched row must be rebound.
        override fun areItemsTheSame(oldItem: ResultModel, newItem: ResultModel) : Boolean {
            return oldItem.id == newItem.id
        }
    }
}
