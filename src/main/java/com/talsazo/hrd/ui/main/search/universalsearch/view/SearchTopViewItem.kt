/*
 * Binds the header row of search results. When the result count is zero it shows an empty-state
 * panel with spelling tips and the searched keyword; otherwise it hides those views. All visible
 * text is looked up by key in the Dictionary. The see-all button hands the bound header back to
 * the caller through onItemSelected. Create holders with from, then call bind for each header.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.view

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.VhSearch5EmptyViewBinding
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchSubType

class SearchTopViewItem(
    private val binding: VhSearch5EmptyViewBinding,
    private val onItemSelected: (SearchItemModel) -> Unit,
    private val dict: Dictionary
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(
            parent: ViewGroup,
            onItemSelected: (SearchItemModel) -> Unit,
            dict: Dictionary
        ): SearchTopViewItem {
            // attachToParent is false because RecyclerView adds the item view itself.
            val binding = VhSearch5EmptyViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SearchTopViewItem(binding, onItemSelected, dict)
        }
    }

    fun bind(viewModel: SearchItemModel.TopHeader) {
        // The empty state is shown only when the search returned no results
        if (viewModel.total == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.tvYouMayAlsoLike.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.tvYouMayAlsoLike.visibility = View.GONE
            binding.tvTotal.visibility = View.GONE
        }

        binding.tvYouMayAlsoLike.text = dict.getDict("you_may_also_like")
        binding.tvSearchTips.text = dict.getDict("search_tips")
        binding.tvKeyword.text =
            "${dict.getDict("we_could_not_find_match")} \"${viewModel.keyword}\" "
        // The label names the current subtype. All uses the course label, and any other subtype
        // uses its raw value as the dictionary key. Both fill the see_all_xx template through
        // String.format.
        binding.btSeeAll.text = when (viewModel.searchSubType) {
            SearchSubType.All -> {
                String.format(dict.getDict("see_all_xx"), dict.getDict("submenu_course"))
            }
            else -> String.format(dict.getDict("see_all_xx"), dict.getDict(viewModel.searchSubType.raw))
        }
        // The listener is set again on every bind, so a click always reports the header most
        // recently bound to this recycled holder.
        binding.btSeeAll.setOnClickWithDebounce {
            onItemSelected.invoke(viewModel)
        }

        binding.tvSearchTips1.text = dict.getDict("please_double_check_your_spelling")
        binding.tvSearchTips2.text = dict.getDict("generic_search_terms_or_fewer_keywords")
        binding.tvSearchTips3.text = dict.getDict("content_search_discontinued_or_unavailable")
    }
}
