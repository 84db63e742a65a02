/*
 * Shows a chat conversation in a RecyclerView, choosing between two row layouts by whether each
 * message belongs to the current user. setAdapter must run first to supply the context, the data
 * manager and the list, and the adapter then reads rows from that same list. The item count comes
 * from SIZE, which each list-changing method resets from the list. addAllLoadmore prepends older
 * pages, while addAllNewMessage swaps in a whole new list.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.messenger.Message
import com.talsazo.hrd.extension.inflate
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.viewholder.ChatMeViewHolder
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.viewholder.ChatOtherViewHolder
import com.talsazo.hrd.util.MarginUtils

class MessageChatAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and read in onCreateViewHolder.
     */
    companion object {
        const val VH_COMMENT_ME = 0
        const val VH_COMMENT_OTHER = 1
    }

    lateinit var activity: Activity
    lateinit var context: Context
    /**
     * Row count reported to RecyclerView. It is kept apart from the list, so it must be reassigned
     * after every list change or binding reads past the list.
     */
    var SIZE = 0

    private lateinit var mDataManager: DataManager
    private lateinit var mMessageList: ArrayList<Message>

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Requires a non-empty current list, since first() throws on an empty one. The old top row
     * loses its header and display flags because it is no longer the oldest message.
     */
    fun addAllLoadmore(mMessageList: ArrayList<Message>) {
        this@MessageChatAdapter.mMessageList.first().apply {
            isDateHeader = false
            isShowDisplay = false
        }
        notifyItemChanged(0)
        // Prepend older messages, keeping their order
        for (i in mMessageList.size-1 downTo 0)
            // Walking backwards while inserting at 0 keeps the incoming order: current [C] with
            // incoming [A, B] becomes [B, C], then [A, B, C].
            this@MessageChatAdapter.mMessageList.add(0, mMessageList[i]).run {
                notifyItemInserted(0)
            }
        SIZE = this@MessageChatAdapter.mMessageList.size
    }

    fun addAllNewMessage(mMessageList: ArrayList<Message>) {
        // Holds the caller's list by reference and redraws every row, so any history prepended
        // earlier is dropped.
        this.mMessageList = mMessageList
        SIZE = this.mMessageList.size
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // is_owner must be non-null; true selects the own-message layout.
        return if (mMessageList[position].is_owner!!) VH_COMMENT_ME else VH_COMMENT_OTHER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (holder) {
            is ChatMeViewHolder -> holder.bind(mMessageList[pos])
            is ChatOtherViewHolder -> holder.bind(mMessageList[pos])
        }
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).let {
            // The last row of a multi-row list ends with 4 instead of 2, and the first row has 8
            // as its second value. A single-row list fails the SIZE != 1 test and takes the
            // first-row case.
            when {
                pos == SIZE - 1 && SIZE != 1 -> MarginUtils.setViewMargins(
                    context,
                    it,
                    8,
                    2,
                    8,
                    4,
                    holder.itemView
                )
                pos == 0 -> MarginUtils.setViewMargins(context, it, 8, 8, 8, 2, holder.itemView)
                else -> MarginUtils.setViewMargins(context, it, 8, 2, 8, 2, holder.itemView)
            }
        }
    }

    /**
     * Only VH_COMMENT_ME gets the own-message holder; every other type gets the other-user holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VH_COMMENT_ME) {
            parent.inflate(R.layout.row_chat_me)
            ChatMeViewHolder.from(parent)
        } else ChatOtherViewHolder.from(parent)
    }

    fun removeMessage() {
        notifyItemRemoved(0)
        mMessageList[0].isShowDisplay = false
        notifyItemChanged(0)
        SIZE = mMessageList.size
    }

    /**
     * Sets every lateinit field the other methods read. The context must be an Activity, or the
     * cast throws.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mMessageList: ArrayList<Message>
    ) {
        this.context = context
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mMessageList = mMessageList
        SIZE = this.mMessageList.size
    }
}
