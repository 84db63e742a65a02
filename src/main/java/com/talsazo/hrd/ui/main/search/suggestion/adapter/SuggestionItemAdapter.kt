/*
 * Shows search suggestions in a diffing list adapter: each row gets its SearchSuggestion plus the
 * shared keyword, and a tap hands that suggestion to onItemSelect. DiffCallBack decides which rows
 * changed when a new list is submitted.
 */
package com.talsazo.hrd.ui.main.search.suggestion.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.success.search.SearchSuggestion

class SuggestionItemAdapter(private val onItemSelect: (SearchSuggestion) -> Unit): BaseListAdapter<SearchSuggestion>(DiffCallBack()) {

    /**
     * Read at bind time for each row, so assigning it alone does not rebind rows already on
     * screen.
     */
    var keyword: String = ""
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { data ->
            if (holder is SuggestionItemViewHolder) {
                holder.bind(data, keyword)
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        = SuggestionItemViewHolder.from(parent, onItemSelect)

    class DiffCallBack: DiffUtil.ItemCallback<SearchSuggestion>() {
        override fun areItemsTheSame(oldItem: SearchSuggestion, newItem: SearchSuggestion): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SearchSuggestion, newItem: SearchSuggestion): Boolean {
            // Only phrase is compared, so two suggestions with the same phrase count as unchanged
            // content.
            return oldItem.phrase == newItem.phrase
        }

    }
}
