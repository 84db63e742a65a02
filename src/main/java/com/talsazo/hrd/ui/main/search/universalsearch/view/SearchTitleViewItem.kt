/*
 * Creates holders for title rows in the search results list: from inflates the title layout
 * against the parent without attaching it and passes the binding and dictionary into the holder.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.view

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.VhItemSearchTitleBinding
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel

/**
 * ViewHolder for [SearchItemModel.Title] items
 */
class SearchTitleViewItem(
    private val binding: VhItemSearchTitleBinding, private val dict: Dictionary) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: SearchItemModel.Title) {
    }

    companion object {
        fun from(parent: ViewGroup, dict: Dictionary): SearchTitleViewItem {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Not attached here, since RecyclerView adds the row to the parent itself.
            val binding = VhItemSearchTitleBinding.inflate(layoutInflater, parent, false)
            return SearchTitleViewItem(binding, dict)
        }
    }
}
