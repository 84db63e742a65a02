/*
 * from() inflates the bar, and bind() then wires it for one category, passing that category's
 * current filter state to both screens the bar can open. bind reads the dictionary through the
 * DataManager given at creation, so the label follows the app's language on each bind.
 */
package com.talsazo.hrd.ui.main.category.viewholder.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.databinding.ViewSearchBardBinding
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity

/**
 * The search bar of a category page: the text opens the search within this category, the button
 * opens the content filter, whose result comes back to the page with request code 1.
 */
class SearchViewholder(
    private val binding: ViewSearchBardBinding,
    private val mDataManager: DataManager
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        category: Category,
        filterList: ArrayList<Filter>,
        filterContentTypeList: ArrayList<BaseContentType>,
        filterData: HashMap<String, Any>
    ) {
        // The cast needs the row to be inflated with an Activity context, as from() does with the
        // parent's context; any other context makes the cast throw.
        val activity = itemView.context as Activity
        binding.tvSearch.text = mDataManager.getDict("search")
        binding.tvSearch.setOnClickListener {
            // The search is limited to this category by its id, and it starts with the filters
            // already chosen.
            SearchSuggestionActivity.startActivity(
                activity,
                SearchSuggestionActivity.SEARCH_TYPE_SUB_CATEGORY,
                category.id,
                filterData
            )
        }
        binding.btnFilter.setOnClickListener {
            // The filter screen gets a new HashMap copied from filterData, typed with nullable
            // values to match its parameter, rather than the map itself.
            NewFilterActivity.startActivity(
                NewFilterActivity.TYPE_SUB_CATEGORY,
                activity,
                filterList,
                HashMap<String, Any?>(filterData),
                filterContentTypeList
            )
        }
    }

    companion object {
        /**
         * attachToRoot is false because the RecyclerView adds the row to the list itself.
         */
        fun from(parent: ViewGroup, mDataManager: DataManager): SearchViewholder =
            SearchViewholder(
                ViewSearchBardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                mDataManager
            )
    }
}
