/*
 * Shows the user's own reactions as a list in which each row shows a payload's emoji and account,
 * and tapping a row passes that payload to the remove callback. Rows are built by
 * ReactionListViewHolder.from with the shared pref and dict. DiffCallBack matches rows by the
 * account's omId and redraws a row when the payloads are not equal.
 */
package com.talsazo.commo.ui.reaction.adapter

import dictionary.Dictionary
import app.config.ConfigStore
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageTransactionPayload

class ReactionSelfListAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val remove: (MessageTransactionPayload) -> Unit
) : BaseListAdapter<MessageTransactionPayload>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ReactionListViewHolder rows are bound, and any other holder is left untouched.
        if (holder is ReactionListViewHolder) {
            val item = getItem(position)
            // A null item sets no text and no click listener, so the holder keeps whatever it
            // showed before.
            item?.let {
                holder.bind(it.emoji, it.account)
                holder.itemView.setOnDelayClickable {
                    remove.invoke(it)
                }
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReactionListViewHolder.from(parent, pref, dict)
    }

    class DiffCallBack : DiffUtil.ItemCallback<MessageTransactionPayload>() {
        override fun areItemsTheSame(
            oldItem: MessageTransactionPayload,
            newItem: MessageTransactionPayload
        ): Boolean {
            // Two payloads with no account both give null here, so they are treated as the same
            // row.
            return oldItem.account?.omId == newItem.account?.omId
        }

        override fun areContentsTheSame(
            oldItem: MessageTransactionPayload,
            newItem: MessageTransactionPayload
        ): Boolean {
            // Relies on MessageTransactionPayload's equals to decide whether the row needs
            // redrawing.
            return oldItem == newItem
        }
    }

}
