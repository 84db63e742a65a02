/*
 * List adapter that shows achievement groups, each with points, a name and badges. It spaces them
 * by giving every row except the first a 12dp top margin. Diffing matches rows by id and rebinds a
 * row when its old and new models are unequal.
 */
package com.talsazo.hrd.ui.main.play.detail

import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.talsazo.hrd.data.model.ui.challenge_detail.ChallengeDetailAchievementModal
import com.talsazo.hrd.ui.main.play.detail.view_holder.AchievementGroupViewHolder
import kotlin.math.roundToInt

class AchievementGroupAdapter : ListAdapter<ChallengeDetailAchievementModal, AchievementGroupViewHolder>(
    diffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementGroupViewHolder {
        return AchievementGroupViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: AchievementGroupViewHolder, position: Int) {
        getItem(position)?.let { achievement ->
            holder.bind(
                pointAmount = achievement.point,
                name = achievement.name,
                badges = achievement.badges
            )

            // The margin is set on every bind because holders are recycled. Without the reset in
            // the else branch, a holder first used lower down would keep its 12dp gap when rebound
            // at position 0.
            if (position > 0) {
                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Converts 12dp to pixels for the screen density, for example 12 × 2.625 =
                    // 31.5, which rounds to 32px.
                    topMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        holder.itemView.resources.displayMetrics
                    ).roundToInt()
                }
            } else {
                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = 0 }
            }
        }
    }

    companion object {
        private val diffCallback by lazy {
            object : DiffUtil.ItemCallback<ChallengeDetailAchievementModal>() {
                override fun areItemsTheSame(
                    oldItem: ChallengeDetailAchievementModal,
                    newItem: ChallengeDetailAchievementModal,
                ): Boolean {
                    // The same id marks the same row, so a changed model with an unchanged id is
                    // updated in place rather than removed and inserted.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: ChallengeDetailAchievementModal,
                    newItem: ChallengeDetailAchievementModal,
                ): Boolean {
                    return oldItem == newItem
                }
            }
        }
    }
}
