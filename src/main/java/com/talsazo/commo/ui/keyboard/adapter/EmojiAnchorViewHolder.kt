/*
 * Draws one emoji category anchor, tinting its icon darker and showing the indicator when its key
 * matches the selected key.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhSpacialKeyboardAnchorBinding
import com.talsazo.core.utils.extension.setImageTintListResExt
import kotlin.Pair

class EmojiAnchorViewHolder(
    private val binding: VhSpacialKeyboardAnchorBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup) : EmojiAnchorViewHolder {
            val binding = VhSpacialKeyboardAnchorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return EmojiAnchorViewHolder(binding)
        }
    }

    fun bind(data: Pair<Int, String>, selectedPosition: String) {
        binding.apply {
            imgAnchor.setImageResource(data.first)
            // Both branches set the tint and the indicator visibility, so a recycled view never
            // carries another anchor's selected look; the match is by key string, not by position.
            if (selectedPosition == data.second) {
                // Grey 700 marks the selected anchor and grey 500 marks the rest.
                imgAnchor.setImageTintListResExt(R.color.global_color_neutral_grey_700)
                imgIndicator.isVisible = true
            } else {
                imgAnchor.setImageTintListResExt(R.color.global_color_neutral_grey_500)
                imgIndicator.isVisible = false
            }
        }
    }
}
