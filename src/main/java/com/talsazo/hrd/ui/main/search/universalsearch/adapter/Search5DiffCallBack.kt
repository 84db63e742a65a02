/*
 * Tells DiffUtil which search rows are the same entry: headers match by keyword, titles by title
 * text and results by id. Rows of different subtypes never match, and matched rows are rebound
 * when they are not equal.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel

class Search5DiffCallBack : DiffUtil.ItemCallback<SearchItemModel>() {
    override fun areItemsTheSame(oldItem: SearchItemModel, newItem: SearchItemModel): Boolean {
        if (oldItem is SearchItemModel.TopHeader && newItem is SearchItemModel.TopHeader) {
            if (oldItem.keyword == newItem.keyword) return true
        }

        if (oldItem is SearchItemModel.Title && newItem is SearchItemModel.Title) {
            if (oldItem.title == newItem.title) return true
        }

        if (oldItem is SearchItemModel.SearchItem && newItem is SearchItemModel.SearchItem) {
            if (oldItem.id == newItem.id) return true
        }
        // For example, a TopHeader compared with a Title reaches here and returns false whatever
        // their values.
        return false
    }

    override fun areContentsTheSame(oldItem: SearchItemModel, newItem: SearchItemModel): Boolean {
        // Uses the models' equals, so a difference in any field it compares causes a rebind.
        return oldItem == newItem
    }
}
