/*
 * Binds one settings row with an icon, an optional arrow, a subtitle and an expandable mute panel.
 * The row's default tint and text colors are read once, at construction, so a row that was greyed
 * out can be restored when rebound. Every click on the row or on a mute option goes to
 * onItemSelected.
 */
package com.talsazo.commo.ui.chat.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhRoomSettingBinding
import com.talsazo.commo.model.ui.RoomDetailSettingModel
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt

class RoomSettingViewHolder(
    private val binding: VhRoomSettingBinding,
    private val dict: Dictionary,
    private val onItemSelected: (RoomDetailSettingModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read from the freshly inflated layout before any bind changes it, so these stay the original
     * styling.
     */
    private val defaultMenuTint = binding.imgMenu.imageTintList
    private val defaultMenuColors = binding.tvMenu.textColors
    private val defaultSubMenuColors = binding.tvSubMenu.textColors

    fun bind(item: RoomDetailSettingModel) {
        binding.tvMenu.text = item.text
        binding.imgMenu.setImageResource(item.icon)

        binding.imgArrow.isVisible = item.hasSubMenu
        // When isOpen is true the arrow points the other way (180 degrees); otherwise it is reset
        // to 0.
        binding.imgArrow.rotation = if (item.isOpen) 180F else 0F

        binding.btnMenu.isClickable = !item.isDisable
        binding.btnMenu.isEnabled = !item.isDisable
        // Hidden for null or empty text. An empty subtitle still replaces the text, but a null one
        // leaves the old text.
        binding.tvSubMenu.isVisible = !item.subTitle.isNullOrEmpty()
        item.subTitle?.let {
            binding.tvSubMenu.text = it
        }
        item.subTitleColor?.let {
            binding.tvSubMenu.setTextColorExt(it)
        }
        // Disabled rows use grey for the subtitle too, overriding any subTitleColor applied just
        // above.
        if (item.isDisable) {
            binding.imgMenu.setImageTintListExt(R.color.global_color_neutral_grey_300)
            binding.tvMenu.setTextColorExt(R.color.global_color_neutral_grey_300)
            binding.tvSubMenu.setTextColorExt(R.color.global_color_neutral_grey_300)
        } else {
            binding.imgMenu.imageTintList = defaultMenuTint
            binding.tvMenu.setTextColor(defaultMenuColors)
            // The default subtitle color is restored only when no explicit color was applied
            // above.
            if (item.subTitleColor == null) binding.tvSubMenu.setTextColor(defaultSubMenuColors)
        }
        // Listeners are set again on each bind so their closures capture the current item, not a
        // recycled one.
        binding.btnMenu.setOnDelayClickable {
            onItemSelected(item)
        }

        binding.layoutMute.isVisible = item.isOpen
        binding.viewLine.isVisible = item.isOpen
        // Button labels come from dictionary keys on each bind.
        binding.btnMute1hr.text = dict.getDict("chat_detail_setting_mute_1_hr")
        binding.btnMute4hr.text = dict.getDict("chat_detail_setting_mute_4_hr")
        binding.btnMute8hr.text = dict.getDict("chat_detail_setting_mute_8_hr")
        binding.btnMute24hr.text = dict.getDict("chat_detail_setting_mute_24_hr")
        binding.btnMuteUntil.text = dict.getDict("chat_detail_setting_mute_until")
        // Each mute button sends a copy of the item with its own value from 8 to 12, leaving every
        // other field unchanged.
        binding.btnMute1hr.setOnDelayClickable {
            onItemSelected(item.copy(value = 8))
        }
        binding.btnMute4hr.setOnDelayClickable {
            onItemSelected(item.copy(value = 9))
        }
        binding.btnMute8hr.setOnDelayClickable {
            onItemSelected(item.copy(value = 10))
        }
        binding.btnMute24hr.setOnDelayClickable {
            onItemSelected(item.copy(value = 11))
        }
        binding.btnMuteUntil.setOnDelayClickable {
            onItemSelected(item.copy(value = 12))
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            dict: Dictionary,
            onItemSelected: (RoomDetailSettingModel) -> Unit
        ): RoomSettingViewHolder {
            val binding = VhRoomSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RoomSettingViewHolder(binding, dict, onItemSelected)
        }
    }
}
