/*
 * Shows one sticker image and reports taps on it. bind loads the image from imageUrl and image
 * through setImageWithUrl, then sets the click listener again, so a recycled holder passes the
 * sticker it now shows to onSelectSticker. from inflates the layout against the parent without
 * attaching it, leaving that to RecyclerView.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhStickerDetailBinding
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.core.utils.extension.setImageWithUrl

class StickerDetailViewHolder(private val binding: VhStickerDetailBinding, private val onSelectSticker: (StickerModel) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(stickerModel: StickerModel) {
        binding.imgSticker.setImageWithUrl(stickerModel.imageUrl, stickerModel.image)

        binding.imgSticker.setOnClickListener {
            onSelectSticker.invoke(stickerModel)
        }
    }

    companion object {
        fun from(parent: ViewGroup, onSelectSticker: (StickerModel) -> Unit): StickerDetailViewHolder = StickerDetailViewHolder(
            VhStickerDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false), onSelectSticker
        )
    }
}
