/*
 * Binds one SelectorModel to a row that shows a title, an optional icon, an optional subtitle and
 * an optional arrow. Holders are reused, so the layout's original icon tint and text colors are
 * captured once at construction. Each bind restores them before applying that item's own colors,
 * which keeps the previous item's colors from carrying over. A disabled item cannot be tapped and
 * is painted grey over any custom colors.
 */
package com.talsazo.commo.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhSelectorBinding
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt

class SelectorViewHolder(
    private val binding: VhSelectorBinding,
    private val onItemSelected: (SelectorModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These are read before any bind changes the views, so they hold the layout's own values.
     */
    private val defaultIconTint = binding.imvIcon.imageTintList
    private val defaultTitleColors = binding.tvTitle.textColors
    private val defaultSubTitleColors = binding.tvSubTitle.textColors

    fun bind(item: SelectorModel) {
        binding.tvTitle.text = item.title
        binding.imvIcon.isVisible = item.icon != null
        item.icon?.let { binding.imvIcon.setImageResource(it) }
        binding.imvIcon.imageTintList = defaultIconTint
        binding.tvTitle.setTextColor(defaultTitleColors)
        item.iconColor?.let { binding.imvIcon.setImageTintListExt(it) }
        item.textColor?.let { binding.tvTitle.setTextColorExt(it) }

        // The listener is set before isClickable, because setOnClickListener makes the view
        // clickable again and would otherwise undo the disabled state.
        itemView.setOnClickListener {
            onItemSelected(item)
        }
        binding.imgArrow.isVisible = item.isShowArrow
        itemView.isClickable = !item.isDisable
        itemView.isEnabled = !item.isDisable

        // The subtitle is hidden when it is null or empty. Its text is only replaced when it is
        // non-null, so an empty string leaves the old text in the hidden view.
        binding.tvSubTitle.isVisible = !item.subTitle.isNullOrEmpty()
        item.subTitle?.let { binding.tvSubTitle.text = it }
        binding.tvSubTitle.setTextColor(defaultSubTitleColors)
        item.subTitleColor?.let { binding.tvSubTitle.setTextColorExt(it) }

        // This runs last so that the grey wins over iconColor, textColor and subTitleColor.
        if (item.isDisable) {
            binding.imvIcon.setImageTintListExt(R.color.global_color_neutral_grey_300)
            binding.tvTitle.setTextColorExt(R.color.global_color_neutral_grey_300)
            binding.tvSubTitle.setTextColorExt(R.color.global_color_neutral_grey_300)
        }
    }
    companion object {
        fun from(parent: ViewGroup, onItemSelected: (SelectorModel) -> Unit): SelectorViewHolder {
            val binding = VhSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SelectorViewHolder(binding, onItemSelected)
        }
    }
}
