/*
 * Binds one Menu to a row view: each optional part is shown only when its field is set, and the
 * click or switch callback is rewired on every bind. The listener always gets a Menu, and for
 * switch rows it is a copy carrying the new checked state.
 */
package com.talsazo.hrd.ui.main.setting5.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhSettingMenuBinding

class SettingMenuViewHolder(
    private val binding: VhSettingMenuBinding,
    private val listener: (Setting5Model.Menu) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(
            parent: ViewGroup,
            listener: (Setting5Model.Menu) -> Unit,
        ) = SettingMenuViewHolder(
            VhSettingMenuBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    fun bind(data: Setting5Model.Menu) {
        data.icon?.let {
            binding.imgMenu.setImageResource(it)
            binding.imgMenu.setImageTintListExt(R.color.normal_black)
        }
        // Runs after the let, so a recycled row with no icon hides the image left over from an
        // earlier item.
        binding.imgMenu.isVisible = data.icon != null

        data.subTitle?.let {
            binding.tvSubTitle.text = it
            binding.tvSubTitle.isVisible = true
        }
        binding.tvSubTitle.isVisible = data.subTitle != null

        // Cleared before isChecked is set below, so setting it on a recycled row does not fire the
        // previous item's listener.
        binding.switchControl.setOnCheckedChangeListener(null)

        data.isSwitchCheck?.let {
            binding.switchControl.isVisible = true
            binding.switchControl.isChecked = it
        }
        binding.switchControl.isVisible = data.isSwitchCheck != null

        binding.tvMenu.text = data.title
        binding.tvBadge.isVisible = data.badge != null
        binding.tvBadge.text = data.badge
        binding.imgArrow.isVisible = data.isShowArrow
        // Null and false both hide the selected mark.
        binding.imgSelected.isVisible = data.isSelected == true


        if (data.isSwitchCheck != null) {
            // Switch menus report the toggled state instead of a click
            itemView.setOnClickListener(null)
            // The copy carries the new state, while data itself keeps the old isSwitchCheck.
            binding.switchControl.setOnCheckedChangeListener { _, isChecked ->
                listener(data.copy(isSwitchCheck = isChecked))
            }
        } else {
            itemView.setOnDelayClickable {
                listener(data)
            }
        }

    }
}
