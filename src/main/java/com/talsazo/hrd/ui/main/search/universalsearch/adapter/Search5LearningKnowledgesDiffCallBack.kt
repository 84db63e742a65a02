/*
 * Decides how the paged search list matches old rows to new ones. Headers match by keyword, titles
 * by title text and result items by id, and a matched row is rebound only when its old and new
 * models differ by equals.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.adapter

import androidx.recyclerview.widget.DiffUtil

import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel

class Search5LearningKnowledgesDiffCallBack : DiffUtil.ItemCallback<SearchItemModel>() {
    /**
     * Rows of different model types never match. Two headers with different keywords pass the
     * first check and skip the second, then reach the final return, which gives false because they
     * are not SearchItems.
     */
    override fun areItemsTheSame(oldItem: SearchItemModel, newItem: SearchItemModel): Boolean {
        // First check: SearchItemModel.TopHeader
        if (oldItem is SearchItemModel.TopHeader && newItem is SearchItemModel.TopHeader)
        {
            if (oldItem.keyword == newItem.keyword)
                return true
        }
        // Second check: SearchItemModel.Title
        if (oldItem is SearchItemModel.Title && newItem is SearchItemModel.Title)
        {
            if (oldItem.title == newItem.title)
                return true
        }
        // Third check: SearchItemModel.SearchItem
        return if (oldItem is SearchItemModel.SearchItem && newItem is SearchItemModel.SearchItem)
            oldItem.id == newItem.id
        else
            false
    }

    override fun areContentsTheSame(oldItem: SearchItemModel, newItem: SearchItemModel): Boolean {
        return oldItem == newItem
    }
}
