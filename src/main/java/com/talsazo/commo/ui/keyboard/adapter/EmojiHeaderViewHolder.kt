/*
 * Puts the header string into the title view and shows or hides it.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhEmojiHeaderBinding

class EmojiHeaderViewHolder(
    private val binding: VhEmojiHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup) : EmojiHeaderViewHolder {
            val binding = VhEmojiHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return EmojiHeaderViewHolder(binding)
        }
    }

    fun bind(header: String, isShow: Boolean) {
        binding.apply {
            tvTitle.text = header
            // Visibility is written on every bind, so a hidden title becomes visible again on the
            // next bind where isShow is true.
            tvTitle.isVisible = isShow
        }
    }
}
