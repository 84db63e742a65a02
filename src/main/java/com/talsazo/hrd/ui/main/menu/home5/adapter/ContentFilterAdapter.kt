/*
 * Shows AllFeedItem rows in one of two layouts, picked once by the display constructor value, and
 * passes taps on any row to onclickItem. getItemViewType turns display into a view type, setView
 * builds the matching holder, and bindView binds the item and sets its click listener.
 * DiffCallBack compares updated lists by id and equality.
 */
package com.talsazo.hrd.ui.main.menu.home5.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.home5.AllFeedItem

class ContentFilterAdapter(
    private val display: Int = DEFAULT,
    private val onclickItem: (AllFeedItem) -> Unit,
) :
    BaseListAdapter<AllFeedItem>(DiffCallBack()) {

    /**
     * The type depends only on display, so every row gets the same one; any value but DEFAULT,
     * such as 5, gives PUBLIC_LEARNING_SOURCE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (display) {
            DEFAULT -> DEFAULT
            else -> PUBLIC_LEARNING_SOURCE
        }
    }


    class DiffCallBack : DiffUtil.ItemCallback<AllFeedItem>() {
        /**
         * Items with the same id count as the same row, so a changed item is updated in place.
         */
        override fun areItemsTheSame(oldItem: AllFeedItem, newItem: AllFeedItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: AllFeedItem, newItem: AllFeedItem): Boolean =
            oldItem == newItem
    }


    companion object {
        const val DEFAULT = 0
        const val PUBLIC_LEARNING_SOURCE = 1
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any other view type falls back to ContentFilterViewHolder.
            PUBLIC_LEARNING_SOURCE -> PublicLearningSourceViewHolder.from(parent)
            else -> ContentFilterViewHolder.from(parent)
        }
    }


    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentFilterViewHolder) {
            // A null item leaves the holder unbound, with no new click listener.
            getItem(position)?.let {
                holder.itemView.setOnClickListener { v ->
                    onclickItem(it)
                }
                holder.bind(it)

            }
        } else if (holder is PublicLearningSourceViewHolder) {
            getItem(position)?.let {
                holder.itemView.setOnClickListener { v ->
                    onclickItem(it)
                }
                holder.bind(it)

            }
        }
    }


}
