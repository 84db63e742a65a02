/*
 * Lists plain strings as title rows, diffed by string equality. Identity and content use the same
 * test, so a changed string counts as one item removed and another inserted rather than an item
 * updated in place.
 */
package com.talsazo.hrd.ui.main.idp.ui.filter.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BaseListAdapter

class ChipTitleAdapter : BaseListAdapter<String>(
    DiffCallBack()
){
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChipTitleHolder.from(parent)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // A null result from getItem leaves the holder unbound.
        when (holder) {
            is ChipTitleHolder -> getItem(position)?.let { holder.bind(it) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }
    }
}
