/*
 * Paged list adapter for public requests. It treats two items as the same row when their ids
 * match, and redraws a row only when the items are no longer equal. Every row is a
 * ContentRequestViewHolder that carries the four click callbacks.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest

class ContentRequestAdapter(
    private val onItemSelected: (PublicRequest) -> Unit,
    private val onApprove: (PublicRequest) -> Unit,
    private val onReject: (PublicRequest) -> Unit,
    private val onSeeRequestForm: (PublicRequest) -> Unit
) : BasePagingAdapter<PublicRequest>(DiffCallBack()) {

    class DiffCallBack : DiffUtil.ItemCallback<PublicRequest>() {

        override fun areItemsTheSame(oldItem: PublicRequest, newItem: PublicRequest): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PublicRequest, newItem: PublicRequest): Boolean {
            return oldItem == newItem
        }
    }

    override fun setView(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every position gets the same kind of holder.
        return ContentRequestViewHolder.from(parent, onItemSelected, onApprove, onReject, onSeeRequestForm)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentRequestViewHolder) {
            // A null item leaves the holder unbound, so the row keeps whatever it last showed.
            getItem(position)?.let { data ->
                holder.bind(data)
            }
        }
    }
}
