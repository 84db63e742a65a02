/*
 * Renders one team card with a two-color diagonal gradient, the team name, a member count with a
 * dictionary unit, and a nested avatar strip. The strip's ProfileAdapter lives as long as the
 * holder and is cleared and refilled on every bind. Without the clear, avatars from a previously
 * shown team would remain when imageAccount is null.
 */
package com.talsazo.commo.ui.directory.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhTeamDirectoryBinding
import com.talsazo.core.model.ui.TeamsModel
import dictionary.Dictionary

class TeamsViewHolder(private val binding: VhTeamDirectoryBinding, private val dict: Dictionary, private val onItemSelected: (TeamsModel) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    private val profileAdapter = ProfileAdapter()
    init {
        binding.rvMembers.adapter = profileAdapter
        binding.rvMembers.isNestedScrollingEnabled = true
        binding.rvMembers.isEnabled = false
    }


    fun bind(data: TeamsModel) = with(binding) {

        // A missing color object or field falls back to transparent, so a team with only color1
        // fades from that color at the bottom-left to clear at the top-right.
        layout.background = GradientDrawable().apply {
            colors = intArrayOf(
                data.color?.color1?.let(Color::parseColor) ?: Color.TRANSPARENT,
                data.color?.color2?.let(Color::parseColor) ?: Color.TRANSPARENT
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
            orientation = GradientDrawable.Orientation.BL_TR
        }

        tvPosition.text = data.name

        val accountMember = data.accountMember?.toInt() ?: 0
        // The choice index is 1 only for more than one member: 0 or 1 members use choice 0, and 3
        // members use choice 1. A null count is shown as 0.
        tvMember.text = "$accountMember ${dict.getDictWithChoice("chat_member_unit", if (accountMember > 1) 1 else 0)}"

        itemView.setOnClickListener { onItemSelected(data) }

        profileAdapter.clear()

        // A missing key becomes an empty string before the pairs reach ProfileAdapter.
        data.imageAccount?.map { it.url to it.key.orEmpty() }?.let {
            profileAdapter.addAll(it)
        }
    }

    companion object {
        fun from(parent: ViewGroup, dict: Dictionary, onItemSelected: (TeamsModel) -> Unit): TeamsViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhTeamDirectoryBinding.inflate(layoutInflater, parent, false)
            return TeamsViewHolder(binding, dict, onItemSelected)
        }
    }
}
