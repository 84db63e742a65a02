/*
 * Lists ContentProvider entries so the user can choose a provider. BaseListAdapter diffs lists
 * through DiffCallBack, each row is a PathwayProviderViewHolder, and the selection callback given
 * to the adapter is handed to every holder it creates.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider

class PathwayProviderAdapter(private val onSelectedProvider: (ContentProvider) -> Unit) :
    BaseListAdapter<ContentProvider>(DiffCallBack()) {
    /**
     * An equal id means the same row, and full equals() decides whether that row rebinds.
     */
    class DiffCallBack : DiffUtil.ItemCallback<ContentProvider>() {
        override fun areItemsTheSame(
            oldItem: ContentProvider,
            newItem: ContentProvider
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ContentProvider,
            newItem: ContentProvider
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder shares the same callback instance.
        return PathwayProviderViewHolder.from(parent, onSelectedProvider)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of other types are skipped.
        when (holder) {
            is PathwayProviderViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
        }
    }
}
