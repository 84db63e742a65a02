/*
 * Shows a paged list of message payloads and picks one of three row holders from the SharedType
 * fixed at construction, not from viewType, so every row in one adapter uses the same holder kind.
 * File and Link get their own holders, and every other type falls to the media holder. Binding
 * dispatches on the holder's runtime class, and each holder reports clicks through the shared
 * callback.
 */
package com.talsazo.commo.ui.shared.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.SharedType
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessagePayload

class SharedAdapter(
    private val type: SharedType,
    private val onItemClick: (ExternalPayload, Int) -> Unit
): BasePagingAdapter<MessagePayload>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            SharedType.File -> SharedFileViewHolder.from(parent, onItemClick)
            SharedType.Link -> SharedLinkViewHolder.from(parent, onItemClick)
            else -> SharedMediaViewHolder.from(parent, onItemClick)
        }
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // When getItem yields null, nothing is bound and the row keeps whatever it showed before.
        getItem(position)?.let {
            when (holder) {
                is SharedMediaViewHolder -> holder.bind(it)
                is SharedFileViewHolder -> holder.bind(it)
                is SharedLinkViewHolder -> holder.bind(it)
            }
        }
    }

    class DiffCallBack: DiffUtil.ItemCallback<MessagePayload>() {
        /**
         * Two payloads count as the same item only when both id and fid match; a change in either
         * is treated as a remove plus an insert.
         */
        override fun areItemsTheSame(oldItem: MessagePayload, newItem: MessagePayload) =
            oldItem.id == newItem.id && oldItem.fid == newItem.fid

        /**
         * Content equality rests on MessagePayload's own equals.
         */
        override fun areContentsTheSame(oldItem: MessagePayload, newItem: MessagePayload) =
            oldItem == newItem
    }
}
