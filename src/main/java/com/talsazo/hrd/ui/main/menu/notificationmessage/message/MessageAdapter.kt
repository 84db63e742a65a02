/*
 * Turns Messenger entries into rows. getItemViewType picks a room row or a progress row,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills only room rows.
 * setAdapter must run before context or mDataManager is read. A tapped row reports its room id and
 * name to the ClickListener.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.databinding.VhMessageItemBinding

/**
 * The chat rooms of the message tab. An entry without a room is the loading row that
 * MessageFragment appends while the next page loads.
 */
class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There are only two row types: any entry without a room gets VH_PROG, so no other type can
     * arise.
     */
    companion object {
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    /**
     * Reading this before setAdapter throws, because it is lateinit.
     */
    lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private var mMessengerList: ArrayList<Messenger> = ArrayList()
    /**
     * This stays null until setClickListener runs, so taps before then are dropped.
     */
    private var clickListener: ClickListener? = null

    /** Keeps the caller's list itself, so the fragment's later changes show after a notify. */
    fun setAdapter(context: Context, mDataManager: DataManager, mMessengerList: ArrayList<Messenger>) {
        this.context = context
        this.mDataManager = mDataManager
        this.mMessengerList = mMessengerList
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Replaces the list instead of appending to it, and redraws every row because no changed range
     * is reported.
     */
    fun addAll(mMessengerList: ArrayList<Messenger>) {
        this.mMessengerList = mMessengerList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mMessengerList.size

    override fun getItemViewType(position: Int): Int =
        if (mMessengerList[position].room != null) VH_ITEM else VH_PROG

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VH_ITEM) {
            MessageItemViewHolder(VhMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            BaseProgressViewHolder.from(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress rows need no data, so only room rows are bound.
        if (holder is MessageItemViewHolder) holder.bind(mMessengerList[position])
    }

    inner class MessageItemViewHolder(val binding: VhMessageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mMessenger: Messenger) {
            val room = mMessenger.room
            binding.tvName.text = room?.name
            binding.root.setOnClickListener {
                // The fallbacks only cover a null room, since this holder is chosen only for
                // entries whose room was present.
                clickListener?.onMessageItemClicked(room?.id ?: 0, room?.name ?: "")
            }
        }
    }

    interface ClickListener {
        fun onMessageItemClicked(roomId: Int, groupName: String)
    }
}
