/*
 * Binds one row of a reaction detail list: the reacting user's avatar, name and emoji, plus a
 * dictionary hint shown only on the current user's own reaction.
 */
package com.talsazo.commo.ui.reaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhReactionListBinding
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.socket.model.receiver.ReceiverPayload

class ReactionListViewHolder(
    private val binding: VhReactionListBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary
) : ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup, pref: ConfigStore, dict: Dictionary) = ReactionListViewHolder(
            VhReactionListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), pref, dict
        )
    }

    fun bind(emoji: String?, owner: ReceiverPayload?) {

        // A null owner passes a null url and key, and R.drawable.thumb_user is supplied for both
        // drawable arguments.
        binding.imgProfile.setImageWithUrl(
            owner?.url,
            owner?.key,
            R.drawable.thumb_user,
            R.drawable.thumb_user
        )
        binding.tvName.text = owner?.name
        binding.tvEmoji.text = emoji
        // Compares omId with the stored userId; when owner is null, this is true only if userId is
        // also null.
        binding.tvHint.isVisible = owner?.omId == pref.userId
        binding.tvHint.text = dict.getDict("chat_reaction_detail_hint")
    }
}
