/*
 * Shows one spinning loading row for each string in its list. The diff compares strings by
 * equality for both identity and content, so an equal string counts as the same, unchanged row.
 * bindView starts the spinner only for ChatLoadingViewHolder and ignores other holders.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter

class ChatLoadingAdapter : BaseListAdapter<String>(DiffCallBack()) {
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatLoadingViewHolder.from(parent)
    }

    class DiffCallBack: DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ChatLoadingViewHolder -> {
                holder.bind()
            }
        }
    }
}
