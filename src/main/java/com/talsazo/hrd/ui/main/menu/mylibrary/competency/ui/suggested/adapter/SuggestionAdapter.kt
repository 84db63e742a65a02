/*
 * Shows suggested content in a paged RecyclerView list. setView builds a SuggestionViewHolder that
 * carries the selection callback, bindView fills that holder with the item at a position, and
 * DiffCallBack tells the paging base class which rows changed.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.model.ui.suggested.SuggestedModel

class SuggestionAdapter(private val onItemSelected: (SuggestedModel) -> Unit) :
    BasePagingAdapter<SuggestedModel>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestionViewHolder) {
            // A null item leaves the row unbound, and holders of any other type are skipped.
            getItem(position)?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SuggestionViewHolder.from(parent, onItemSelected)
    }

    class DiffCallBack : DiffUtil.ItemCallback<SuggestedModel>() {
        override fun areItemsTheSame(
            oldItem: SuggestedModel,
            newItem: SuggestedModel
        ): Boolean {
            // Rows are matched by id alone, so an item whose other fields change is kept as the
            // same row and then checked by areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SuggestedModel,
            newItem: SuggestedModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
