/*
 * Lists reactions to a message, one row per MessageTransaction, using DiffUtil so that list
 * updates rebind only the rows that changed.
 */
package com.talsazo.commo.ui.reaction.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.socket.model.message.MessageTransaction

class ReactionOtherListAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary
) : BaseListAdapter<MessageTransaction>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
        return ReactionListViewHolder.from(parent, pref, dict)
    }

    override fun bindView(holder: ViewHolder, position: Int) {
        if (holder is ReactionListViewHolder) {
            // A null item at the position skips binding and leaves the holder's previous content.
            getItem(position)?.let { item ->
                holder.bind(
                    item.messageTransaction?.emoji,
                    item.owner
                )
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<MessageTransaction>() {
        override fun areItemsTheSame(
            oldItem: MessageTransaction,
            newItem: MessageTransaction
        ): Boolean {
            // Rows are matched by id, so a reordered list moves rows instead of rebinding them.
            return (oldItem.id == newItem.id)
        }

        override fun areContentsTheSame(
            oldItem: MessageTransaction,
            newItem: MessageTransaction
        ): Boolean {
            // Only the emoji counts as content, so a changed owner with the same emoji is treated
            // as unchanged and is not rebound.
            return (oldItem.messageTransaction?.emoji == newItem.messageTransaction?.emoji)
        }
    }
}
