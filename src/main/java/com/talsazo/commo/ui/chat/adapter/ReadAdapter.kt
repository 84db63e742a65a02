/*
 * Lists who has read a message, capped at five rows: up to four profile rows, then one "+N" row
 * for the rest. getItemCount and getItemViewType enforce the cap, and setView picks a holder for
 * each view type. bindView then hands a profile holder its account and the "+N" holder the whole
 * current list to count.
 */
package com.talsazo.commo.ui.chat.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.socket.model.message.MessageAccountsRead

class ReadAdapter :
    BaseListAdapter<MessageAccountsRead.MessageAccount>(DiffCallBack()) {

    /**
     * Positions 0 to 3 are profiles and position 4 is the "+N" row; no higher position exists,
     * since the count never exceeds MAX_SIZE.
     */
    override fun getItemViewType(position: Int): Int =
        if (position > SHOW_SIZE - 1) TYPE_MORE else TYPE_SHOW

    /**
     * For example, 7 readers give 5 rows, with position 4 showing "+3", while 3 readers give 3
     * profile rows and no "+N" row.
     */
    override fun getItemCount(): Int =
        if (currentList.size > SHOW_SIZE) MAX_SIZE else currentList.size

    /**
     * The capped count does not follow the list's item-by-item changes, so the shown rows and the
     * "+N" row are bound again as a whole.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCurrentListChanged(
        previousList: MutableList<MessageAccountsRead.MessageAccount>,
        currentList: MutableList<MessageAccountsRead.MessageAccount>,
    ) {
        notifyDataSetChanged()
    }

    override fun setView(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SHOW -> ReadProfileViewHolder.from(parent)
            else -> ReadMoreViewHolder.from(parent)
        }
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItem(position) != null) {
            when (holder) {
                is ReadProfileViewHolder -> {
                    holder.bind(getItem(position)!!)
                }

                is ReadMoreViewHolder -> {
                    holder.bind(currentList)
                }
            }
        }
    }

    /**
     * An account is the same item across lists by accountId alone, so a change to its name, image,
     * image URL or read time is bound as an update of that row.
     */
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
            return oldItem.accountId == newItem.accountId
                    && oldItem.name == newItem.name
                    && oldItem.image == newItem.image
                    && oldItem.imageUrl == newItem.imageUrl
                    && oldItem.datetimeRead == newItem.datetimeRead

        }
    }

    companion object {
        const val TYPE_SHOW = 1
        const val TYPE_MORE = 2
        const val SHOW_SIZE = 4
        const val MAX_SIZE = 5
    }
}
