/*
 * Renders one mention choice. The title is "@" plus the dictionary text chosen for the model's
 * name, passed through uppercaseFirst. The detail line comes from a fixed dictionary key picked by
 * the model's subtype. A click anywhere on the row hands the model to onItemSelected.
 */
package com.talsazo.commo.ui.mention.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhMentionMenuBinding
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.uppercaseFirst

class MentionMenuViewHolder(private val binding: VhMentionMenuBinding, private val dict: Dictionary, private val onItemSelected:(MentionModel)->Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data : MentionModel) {
        binding.apply {
            itemView.setOnDelayClickable { onItemSelected(data) }
            tvTitle.text = "@" + dict.getDictWithChoice(data.name, 1).uppercaseFirst()
            // Only All, ContentProvider and Instructor set tvDetail; any other subtype leaves
            // whatever text the recycled view already held.
            if(data is MentionModel.All) tvDetail.text = dict.getDict("chat_room_mention_all")
            else if(data is MentionModel.ContentProvider) tvDetail.text = dict.getDict("chat_room_mention_content_providers")
            else if(data is MentionModel.Instructor) tvDetail.text = dict.getDict("chat_room_mention_intructors")
        }
    }

    companion object {
        fun from(parent: ViewGroup, dict: Dictionary, onItemSelected:(MentionModel)->Unit): MentionMenuViewHolder = MentionMenuViewHolder(
            VhMentionMenuBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), dict ,onItemSelected
        )
    }
}
