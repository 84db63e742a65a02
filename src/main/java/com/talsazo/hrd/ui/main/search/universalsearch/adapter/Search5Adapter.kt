/*
 * Shows paged search results as four kinds of rows: a top header, section titles, result cards and
 * suggestion cards. getItemViewType maps each SearchItemModel subtype to a VH_ constant.
 * onCreateViewHolder builds the matching holder with the injected Dictionary and the click
 * callback. onBindViewHolder casts the item back to that subtype, and binding the top header also
 * reports its total through totalItem.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.view.SearchInstructorCardViewItem
import com.talsazo.hrd.ui.main.search.universalsearch.view.SearchTitleViewItem
import com.talsazo.hrd.ui.main.search.universalsearch.view.SearchTopViewItem
import com.talsazo.hrd.ui.main.search.universalsearch.view.YouMayAlsoLikeViewItem
import org.koin.java.KoinJavaComponent.inject

class Search5Adapter(
    val clickListener: (slotId: SearchItemModel) -> Unit,
    val totalItem: (Int) -> Unit,
) : PagingDataAdapter<SearchItemModel, RecyclerView.ViewHolder>(Search5DiffCallBack()) {

    /**
     * Resolved lazily from Koin on first use; dict is handed to every holder that is created.
     */
    private val dict: Dictionary by inject(Dictionary::class.java)
    private val pref: ConfigStore by inject(ConfigStore::class.java)


    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchItemModel.SearchItem -> {
                // A SearchItem with isYouMayAlsoLike true gets the suggestion layout; false or
                // null gives the normal card.
                if ((getItem(position) as SearchItemModel.SearchItem?)?.isYouMayAlsoLike == true){
                    VH_SUGGESTION
                }else{
                    VH_ITEM
                }
            }
            is SearchItemModel.Title -> VH_TITLE
            is SearchItemModel.TopHeader -> VH_TOP
            else -> VH_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchInstructorCardViewItem -> getItem(position)?.let {
                holder.bind(
                    it as SearchItemModel.SearchItem
                )
            }
            is YouMayAlsoLikeViewItem -> {
                // Only a SearchItem is bound into a suggestion holder; any other item leaves it
                // unchanged.
                if (getItem(position) is SearchItemModel.SearchItem){
                    getItem(position)?.let {
                        holder.bind(
                            it as SearchItemModel.SearchItem
                        )
                    }
                }

            }
            is SearchTitleViewItem -> getItem(position)?.let { holder.bind(it as SearchItemModel.Title) }

            is SearchTopViewItem -> getItem(position)?.let {
                val item = it as SearchItemModel.TopHeader
                holder.bind(item)
                // Runs on every bind of the header, so scrolling back to it reports the total
                // again; a null total is sent as 0.
                totalItem(item.total?:0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_ITEM -> SearchInstructorCardViewItem.from(parent, clickListener,dict)
            VH_SUGGESTION -> YouMayAlsoLikeViewItem.from(parent,clickListener,dict)
            VH_TITLE -> SearchTitleViewItem.from(parent,dict)
            VH_TOP -> SearchTopViewItem.from(parent, clickListener, dict)
            else -> SearchInstructorCardViewItem.from(parent, clickListener,dict)
        }
    }

    /**
     * These values link getItemViewType to onCreateViewHolder, so each must stay distinct.
     */
    companion object {
        const val VH_ITEM = 0
        const val VH_SUGGESTION = 1
        const val VH_TITLE = 2
        const val VH_TOP = 3
    }
}
