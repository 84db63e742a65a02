/*
 * Binds one room member to a row with avatar, name, position and a message button. The button is
 * hidden when the member's id equals pref.userId; otherwise a click passes the member to
 * onItemSelected. Holders are built through from, which inflates the row without attaching it to
 * the parent.
 */
package com.talsazo.commo.ui.mention.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhMentionDetailBinding
import com.talsazo.commo.model.ui.RoomMemberModel
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.view.TextViewCustom

class MentionDetailViewHolder(private val binding: VhMentionDetailBinding, private val pref : ConfigStore, private val onItemSelected:(RoomMemberModel)->Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Returns tvPosition, because apply yields its receiver and that call is the last expression
     * inside with.
     */
    fun bind(data : RoomMemberModel): TextViewCustom = with(binding) {
        // No message button on the current user's own entry
        btnMessage.visibility = if(pref.userId != data.id) View.VISIBLE else View.GONE
        btnMessage.setOnDelayClickable { onItemSelected(data) }
        // The same thumb_user drawable is given for both fallback slots.
        imgProfile.setImageWithUrl(data.imageUrl, data.image, R.drawable.thumb_user, R.drawable.thumb_user)
        tvName.text = data.name
        tvPosition.apply { text = data.position }
    }

    companion object {
        fun from(parent: ViewGroup, pref : ConfigStore, onItemSelected:(RoomMemberModel)->Unit): MentionDetailViewHolder = MentionDetailViewHolder(
            VhMentionDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), pref ,onItemSelected
        )
    }
}
