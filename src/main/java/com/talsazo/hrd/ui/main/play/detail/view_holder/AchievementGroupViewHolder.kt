/*
 * Wraps one achievement-group row: create inflates the row layout, and bind hands the point
 * amount, group name and badge list straight to the custom group view inside it, which does all
 * the drawing.
 */
package com.talsazo.hrd.ui.main.play.detail.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.model.ui.challenge_detail.AchievementBadgeModal
import com.talsazo.hrd.databinding.VhAchievementGroupBinding

class AchievementGroupViewHolder(
    private val binding: VhAchievementGroupBinding
): RecyclerView.ViewHolder(binding.root) {
    fun bind(pointAmount: Double, name: String, badges: List<AchievementBadgeModal>){
        binding.vAchievementGroup.init(
            pointAmount = pointAmount,
            name = name,
            badges = badges
        )
    }

    companion object {
        fun create(parent: ViewGroup): AchievementGroupViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                VhAchievementGroupBinding.inflate(layoutInflater, parent, false)
            return AchievementGroupViewHolder(binding)
        }
    }
}
