/*
 * Shows an empty-state row in a RecyclerView list of SearchStatus items, choosing between a
 * no-search-results message and a no-content message. setView inflates each row as a
 * NoContentViewHolder, bindView passes the item at a position to that holder, and bind picks the
 * icon and texts from the item's search key and filter flag. Every text is looked up in the
 * injected Dictionary, and DiffCallBack compares list updates.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewItemOnContentBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.SearchStatus

class NoContentAdapter(private val dict: Dictionary) :
    BaseListAdapter<SearchStatus>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NoContentViewHolder) {
            // A null item leaves the row with whatever it showed before.
            getItem(position)?.let {
                holder.bind(it)
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewItemOnContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoContentViewHolder(binding)
    }

    private inner class NoContentViewHolder(private val bindingView: ViewItemOnContentBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        fun bind(searchStatus: SearchStatus) {
            bindingView.run {
                // The && groups first: a non-empty key or an active filter picks the search
                // branch. A key of "  " with no filter takes this branch, yet the keyword text
                // below is empty.
                if (searchStatus.searchKey != null && searchStatus.searchKey != "" || searchStatus.isSelectingFilter) {
                    icIconNoResult.setImageResource(R.drawable.ic_no_search)

                    tvNoContent.text = dict.getDict("no_results_suggest")

                    tvKeyword.visibility = View.VISIBLE
                    tvKeyword.text = when (searchStatus.searchKey.isNullOrBlank()) {
                        true -> ""
                        false -> dict.getDict("_for") + " “${searchStatus.searchKey}”"
                    }
                } else {
                    icIconNoResult.setImageResource(R.drawable.ic_onboarding_competency)

                    // Fills the "no_xx" template with the "contents" entry, run through the helper
                    // with count 0 and its first letter uppercased.
                    tvNoContent.text = String.format(dict.getDict("no_xx"), MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("contents"), 0).replaceFirstChar { it.uppercase() })

                    tvKeyword.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both checks use equals, so any changed field makes the item count as a different one.
     */
    class DiffCallBack : DiffUtil.ItemCallback<SearchStatus>() {
        override fun areItemsTheSame(oldItem: SearchStatus, newItem: SearchStatus): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SearchStatus, newItem: SearchStatus): Boolean {
            return oldItem == newItem
        }
    }


}
