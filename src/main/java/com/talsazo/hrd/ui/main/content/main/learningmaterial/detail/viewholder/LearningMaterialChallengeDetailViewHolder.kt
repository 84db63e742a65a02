/*
 * Binds a challenge dashboard view for a learning material in one of two forms, depending on
 * whether the user is enrolled. The caller chooses bindBeforeEnrolled() or bindAfterEnrolled(),
 * and each fills the view only when hasChallenge is true, leaving it untouched otherwise. init
 * sets the click listener once with the content id, type code and enrolment flag fixed at
 * construction, so later binds do not change what a click reports. Challenge and achievement
 * amounts are formatted with thousandWithoutTrailingZero(2), while point and badge values are
 * passed as raw Doubles.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import app.config.ConfigStore
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhLearningMaterialChallengeDetailBinding
import com.talsazo.hrd.extension.thousandWithoutTrailingZero
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener

class LearningMaterialChallengeDetailViewHolder(
    private val binding: VhLearningMaterialChallengeDetailBinding,
    private val preference: ConfigStore,
    private val dataManager: DataManager,
    private val listener: OnChallengeDetailDashboardListener,
    private val contentId: Int,
    private val contentTypeCode: String,
    private val isEnrolled: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.vChallengeDetailDashboardView.setOnClickListener {
            listener.onChallengeDetailDashboardItemClick(contentId, contentTypeCode, isEnrolled)
        }
    }

    fun bindBeforeEnrolled(
        totalChallengesAmount: Double,
        totalAchievementsAmount: Double,
        totalPointsAmount: Double,
        totalBadge: Double,
        hasChallenge: Boolean
    ) {
        if (hasChallenge) {
            // The badge total is capped at 99.0, so 150 badges are passed as 99.0 and lower totals
            // pass unchanged, and the quest-badge flag is read from dataManager on every bind.
            return binding.vChallengeDetailDashboardView.initBeforeEnrollment(
                totalChallengesAmount.thousandWithoutTrailingZero(2),
                totalAchievementsAmount.thousandWithoutTrailingZero(2),
                totalPointsAmount,
                totalBadge.coerceAtMost(99.0),
                dataManager.getIsQuestBadge()
            )
        }
    }

    fun bindAfterEnrolled(
        challengesAmount: Double,
        achievementsAmount: Double,
        pointsAmount: Double,
        totalBadge: Double,
        totalPoint: Double,
        totalAchievement: Double,
        totalChallenge: Double,
        hasChallenge: Boolean
    ) {
        if (hasChallenge) {
            // Unlike the pre-enrolment path, totalBadge is passed here without a cap, and the
            // three totals follow the quest-badge flag in the order the view expects.
            binding.vChallengeDetailDashboardView.initAfterEnrolled(
                challengesAmount.thousandWithoutTrailingZero(2),
                achievementsAmount.thousandWithoutTrailingZero(2),
                pointsAmount,
                dataManager.getIsQuestBadge(),
                totalChallenge,
                totalAchievement,
                totalPoint,
                totalBadge
            )
        }
    }
}
