/*
 * Binds a separator row that takes no message data: the label comes from the dictionary, and the
 * label and both side lines are tinted with the configured primary colour. `from` is the factory
 * the adapter uses.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.databinding.VhChatUnreadBinding
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import dictionary.Dictionary

/**
 * The line placed before the first message the user has not read yet.
 */
class ChatUnreadViewHolder(
    private val binding: VhChatUnreadBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Everything is read from `pref` and `dict` at bind time, so a changed primary colour shows on
     * the next bind.
     */
    fun bind() = with(binding) {
        tvUnread.text = dict.getDict("chat_room_unread_message")
        tvUnread.setTextColorExt(pref.globalColorPrimary)
        lineLeft.setBackgroundTintListExt(pref.globalColorPrimary)
        lineRight.setBackgroundTintListExt(pref.globalColorPrimary)
    }

    companion object {
        /**
         * Inflated unattached; the `RecyclerView` attaches the row.
         */
        fun from(parent: ViewGroup, pref: ConfigStore, dict: Dictionary): ChatUnreadViewHolder {
            return ChatUnreadViewHolder(
                VhChatUnreadBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                pref,
                dict
            )
        }
    }
}
