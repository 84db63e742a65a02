/*
 * Shows a section header title with an optional action label. Taps on the label go to the onClick
 * lambda given at construction, and its text color is the configured secondary color at shade 500.
 */
package com.talsazo.commo.ui.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.content.ColorShade
import app.content.StatusBarColors
import com.talsazo.commo.databinding.VhSectionHeaderExpendBinding
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt

class HeaderGroupExpendViewHolder(
    private val binding: VhSectionHeaderExpendBinding,
    private val pref: ConfigStore,
    private val onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            onClick: () -> Unit
        ): HeaderGroupExpendViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhSectionHeaderExpendBinding.inflate(inflater, parent, false)
            return HeaderGroupExpendViewHolder(binding, pref, onClick)
        }
    }

    /**
     * isAction alone decides whether the action label shows. A null action keeps whatever text
     * tvEdit already has, which on a recycled holder comes from its last bind.
     */
    fun bind(header: String,
             action: String? = null,
             isAction: Boolean = false){
        binding.tvHeader.text = header
        // The listener is attached even when the label is hidden. onClick takes no arguments, so
        // the caller cannot tell which header was tapped.
        binding.tvEdit.setOnDelayClickable {
            onClick.invoke()
        }
        binding.tvEdit.isVisible = isAction
        if (action != null) {
            binding.tvEdit.text = action
        }
        binding.tvEdit.setTextColorExt(StatusBarColors.getColorConfigHexString(pref.globalColorSecondary, ColorShade.SHADE_500))
    }
}
