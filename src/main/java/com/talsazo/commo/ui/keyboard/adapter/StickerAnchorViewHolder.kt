/*
 * Draws one anchor cell. bind loads the anchor image and shows the indicator only when the passed
 * name equals this anchor's name; otherwise it uses GONE, so the indicator takes no space. The
 * match is by name, so two anchors with the same name would both show the indicator.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhSpacialKeyboardAnchorBinding
import com.talsazo.commo.model.ui.StickerAnchorModel
import com.talsazo.core.utils.extension.setImageWithUrl

class StickerAnchorViewHolder(private val binding: VhSpacialKeyboardAnchorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: StickerAnchorModel, selectedPosition: String?) {
        binding.imgAnchor.setImageWithUrl(data.imageUrl, data.image)
        binding.imgIndicator.visibility =
            if (selectedPosition == data.name) View.VISIBLE else View.GONE
    }


    companion object {
        /**
         * Inflates against the parent for layout params without attaching, since RecyclerView adds
         * the view itself.
         */
        fun from(parent: ViewGroup): StickerAnchorViewHolder = StickerAnchorViewHolder(
            VhSpacialKeyboardAnchorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
