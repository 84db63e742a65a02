/*
 * Binds one AnchorModel into the shared anchor layout, showing its icon and a selection indicator.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhSpacialKeyboardAnchorBinding
import com.talsazo.commo.model.ui.AnchorModel

class AnchorViewHolder(
    private val binding: VhSpacialKeyboardAnchorBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup) : AnchorViewHolder {
            val binding = VhSpacialKeyboardAnchorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return AnchorViewHolder(binding)
        }
    }

    fun bind(data: AnchorModel, selectedPosition: String?) {
        binding.apply {
            // A null icon clears whatever image this recycled view last showed.
            data.icon?.let { imgAnchor.setImageResource(it) } ?: imgAnchor.setImageDrawable(null)
            // The indicator shows only when the adapter's selected key equals this item's key; it
            // is set on every bind, true or false, so a recycled view never keeps an earlier
            // item's indicator.
            imgIndicator.isVisible = selectedPosition == data.key
        }
    }

}
