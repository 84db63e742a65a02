/*
 * Fills the last row of ReadAdapter with the number of readers not shown as profiles, using a
 * layout that from() inflates under the parent.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhChatReadMoreBinding
import com.talsazo.socket.model.message.MessageAccountsRead

class ReadMoreViewHolder(
    private val binding: VhChatReadMoreBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind read member of chat room.
     *
     * @param data MutableList<MessageAccountsRead.MessageAccount>
     */
    fun bind(data: MutableList<MessageAccountsRead.MessageAccount>) {
        binding.apply {
            // The 4 matches ReadAdapter.SHOW_SIZE, so 7 readers show "+3". ReadAdapter binds this
            // holder only when its list has more than four entries.
            val size = data.size - 4
            tvReadMore.text = "+$size"
        }
    }

    companion object {
        fun from(parent: ViewGroup): ReadMoreViewHolder {
            val binding = VhChatReadMoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return ReadMoreViewHolder(binding)
        }
    }
}
