/*
 * Shows a paged list of GIFModel items, making one GIFDetailViewHolder per cell and passing each
 * tap to onSelectGif. DiffCallBack treats two items as the same entry when both image and imageUrl
 * match, and as unchanged only when the two models are equal as a whole.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.core.base.BasePagingAdapter

class GIFDetailAdapter(private val onSelectGif: (GIFModel) -> Unit) : BasePagingAdapter<GIFModel>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GIFDetailViewHolder) {
            // If getItem yields null for this position, the holder is not bound and keeps what it
            // last showed.
            getItem(position)?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GIFDetailViewHolder.from(parent, onSelectGif)

    class DiffCallBack : DiffUtil.ItemCallback<GIFModel>() {
        override fun areItemsTheSame(oldItem: GIFModel, newItem: GIFModel): Boolean {
            return oldItem.image == newItem.image && oldItem.imageUrl == newItem.imageUrl
        }

        override fun areContentsTheSame(oldItem: GIFModel, newItem: GIFModel): Boolean {
            return oldItem == newItem
        }

    }
}
