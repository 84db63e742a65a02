/*
 * Binds one profile row with a name and an avatar. Clicking anywhere on the row passes the profile
 * to onItemSelected. from inflates the row layout without attaching it, leaving that to the
 * RecyclerView.
 */
package com.talsazo.commo.ui.mention.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhMentionPeopleBinding
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable

class MentionPeopleViewHolder(private val binding: VhMentionPeopleBinding, private val onItemSelected:(MentionModel)->Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data : MentionModel.Profile) {
        binding.apply{
            itemView.setOnDelayClickable { onItemSelected(data) }
            tvName.text = data.name
            // Falls back to thumb_user for both placeholder slots, the same as the member rows in
            // MentionDetailViewHolder.
            imgProfile.setImageWithUrl(data.imageUrl, data.image, R.drawable.thumb_user, R.drawable.thumb_user)
        }
    }

    companion object {
        fun from(parent: ViewGroup, onItemSelected:(MentionModel)->Unit): MentionPeopleViewHolder = MentionPeopleViewHolder(
            VhMentionPeopleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onItemSelected
        )
    }
}
