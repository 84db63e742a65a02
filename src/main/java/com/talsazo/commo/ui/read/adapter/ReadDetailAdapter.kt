/*
 * Shows a paged list of accounts that have or have not read a message, with every row built as a
 * ReadMemberViewHolder. The ConfigStore is passed through to each holder so it can format read
 * times. DiffCallBack lets the paging base compare old and new pages: rows match by accountId and
 * are redrawn only when a compared field changes.
 */
package com.talsazo.commo.ui.read.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.socket.model.message.MessageAccountsRead

class ReadDetailAdapter(
    private val pref: ConfigStore,
) :
    BasePagingAdapter<MessageAccountsRead.MessageAccount>(
        ReadDetailAdapter.DiffCallBack()
    ) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can give null, for example for a position that is not loaded yet; the row is
        // then left untouched.
        getItem(position)?.let { item ->
            if (holder is ReadMemberViewHolder) {
                holder.bind(item)
            }
        }
    }

    override fun setView(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same holder and layout.
        return ReadMemberViewHolder.from(parent, pref)
    }

    class DiffCallBack : DiffUtil.ItemCallback<MessageAccountsRead.MessageAccount>() {
        override fun areItemsTheSame(
            oldItem: MessageAccountsRead.MessageAccount,
            newItem: MessageAccountsRead.MessageAccount,
        ): Boolean {
            return oldItem.accountId == newItem.accountId
        }

        override fun areContentsTheSame(
            oldItem: MessageAccountsRead.MessageAccount,
            newItem: MessageAccountsRead.MessageAccount,
        ): Boolean {
            // Only these five fields are compared, so a change to any other field of the account
            // does not redraw the row.
            return oldItem.accountId == newItem.accountId
                    && oldItem.name == newItem.name
                    && oldItem.image == newItem.image
                    && oldItem.imageUrl == newItem.imageUrl
                    && oldItem.datetimeRead == newItem.datetimeRead
        }
    }
}
