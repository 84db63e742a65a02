/*
 * Shows one reader's profile picture as a row of ReadAdapter, using a layout that from() inflates
 * under the parent.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhChatReadProfileBinding
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.socket.model.message.MessageAccountsRead

class ReadProfileViewHolder(
    private val binding: VhChatReadProfileBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind account profile.
     *
     * @param data MessageAccountsRead.MessageAccount
     */
    fun bind(data: MessageAccountsRead.MessageAccount) {
        binding.apply {
            // The account's image URL and image value are passed together with the user thumbnail
            // drawable, given twice for setImageWithUrl's two drawable arguments.
            imgProfile.setImageWithUrl(
                data.imageUrl,
                data.image,
                R.drawable.thumb_user,
                R.drawable.thumb_user
            )
        }
    }

    companion object {
        fun from(parent: ViewGroup): ReadProfileViewHolder {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            val binding = VhChatReadProfileBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return ReadProfileViewHolder(binding)
        }
    }
}
