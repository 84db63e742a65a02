/*
 * Shows a list of integer counts, one content-provider card per count. setView builds each holder
 * with the adapter's shared ConfigStore and Dictionary. bindView then passes the item and the
 * single shared click listener to that holder. DiffCallBack compares the ints by value for both
 * identity and contents, so a changed count is handled as one item removed and another inserted,
 * not as an in-place update.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter

class ContentProviderAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val clickListener: ContentProviderViewHolder.ClickListener
) : BaseListAdapter<Int>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentProviderViewHolder -> getItem(position)?.let {
                holder.bind(it, clickListener)
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not used, so every row gets the same kind of holder.
        return ContentProviderViewHolder.from(parent, pref, dict)
    }

    class DiffCallBack : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }
}
