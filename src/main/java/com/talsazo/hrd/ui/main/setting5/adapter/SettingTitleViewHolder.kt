/*
 * Shows a title row of the settings list. The from method inflates the layout into the parent
 * without attaching it, leaving that to RecyclerView, and bind copies the Setting5Model.Title text
 * in.
 */
package com.talsazo.hrd.ui.main.setting5.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.VhSettingTitleBinding

class SettingTitleViewHolder(
    private val binding: VhSettingTitleBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup) = SettingTitleViewHolder(
            VhSettingTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun bind(data: Setting5Model.Title) {
        binding.tvTitle.text = data.title
    }
}
