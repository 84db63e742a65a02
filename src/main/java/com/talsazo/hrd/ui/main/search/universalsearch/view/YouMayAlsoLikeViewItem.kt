/*
 * Shows one suggested search result as a row with a title and a subtitle, and reports taps on the
 * whole row to the caller. Holders are built through from, which inflates the layout without
 * attaching it to the parent, and are then filled by bind.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.view

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.databinding.VhItemYouMayAlsoLikeBinding
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel

class YouMayAlsoLikeViewItem(
    private val binding: VhItemYouMayAlsoLikeBinding,
    private val onItemSelected: (SearchItemModel) -> Unit,
    private val dict: Dictionary
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(
            parent: ViewGroup,
            onItemSelected: (SearchItemModel) -> Unit,
            dict: Dictionary
        ): YouMayAlsoLikeViewItem {
            val binding = VhItemYouMayAlsoLikeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return YouMayAlsoLikeViewItem(binding, onItemSelected, dict)
        }
    }

    fun bind(viewModel: SearchItemModel.SearchItem) {
        binding.tvTitle.text =
            viewModel.name
        binding.tvSubTitle.text =
           viewModel.desc
        // Replaced on each bind, so a recycled row reports the item it currently shows rather than
        // an earlier one.
        itemView.setOnClickListener {
            onItemSelected.invoke(viewModel)
        }
    }
}
