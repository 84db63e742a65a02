/*
 * Renders one avatar in a team's member strip. It shows either a remote profile picture or, when a
 * count is given, a colored tile reading "+count".
 */
package com.talsazo.commo.ui.directory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhMemberProfileBinding
import com.talsazo.core.utils.extension.setImageWithUrl

class ProfileViewHolder(private val binding: VhMemberProfileBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: Pair<String, String>, count: String? = null): Unit = with(binding) {
        // Each branch resets what the other branch sets (the image, the background and the count
        // text), because a recycled holder may have shown the other kind of slot.
        if (count != null) {
            imgProfile.setImageDrawable(null)
            imgProfile.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.session_conference_external))

            tvCount.text = "+$count"
        } else {
            tvCount.text = ""
            imgProfile.background = null
            // The pair's first value is passed as the image URL and the second as the key argument
            // of setImageWithUrl.
            imgProfile.setImageWithUrl(data.first, data.second, R.drawable.thumb_user, R.drawable.thumb_user)
        }
    }

    companion object {
        fun from(parent: ViewGroup): ProfileViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhMemberProfileBinding.inflate(layoutInflater, parent, false)
            return ProfileViewHolder(binding)
        }
    }
}
