/*
 * Shows one emoji as text over an optional grey background and reports taps on the text.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhEmojiDetailBinding
import com.talsazo.commo.model.ui.EmojiModel
import com.talsazo.core.utils.extension.setBackgroundTintListExt

class EmojiDetailViewHolder(
    private val binding: VhEmojiDetailBinding,
    private val onSelectEmoji: (EmojiModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup, onSelectEmoji: (EmojiModel) -> Unit) : EmojiDetailViewHolder {
            val binding = VhEmojiDetailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return EmojiDetailViewHolder(binding, onSelectEmoji)
        }
    }

    fun bind(emojiModel: EmojiModel, highlight: String?) {
        binding.apply {
            tvEmoji.text = emojiModel.emoji
            // The tint is reapplied on every bind, while the background's visibility alone marks
            // the highlight: it shows only when the highlight string equals this emoji.
            layoutBackground.setBackgroundTintListExt(R.color.global_color_neutral_grey_300)
            layoutBackground.isVisible = highlight == emojiModel.emoji
            // The listener is replaced on every bind, so a recycled holder reports its current
            // model; taps outside the text view are not reported.
            tvEmoji.setOnClickListener { onSelectEmoji(emojiModel) }
        }
    }
}
