/*
 * Binds challenge dashboard figures into a list row in one of two modes, before or after
 * enrollment, and the caller picks which bind method to call. Each method formats the challenge
 * and achievement amounts to text, passes the other values as raw numbers, and adds the
 * quest-badge flag read from dataManager. When hasChallenge is false neither method touches the
 * view, so the row keeps whatever it last showed.
 */
package com.talsazo.hrd.ui.main.content.main.activity.unenroll.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhActivityChallengeDetailBinding
import com.talsazo.hrd.extension.abbreviateNumberToSuffix
import com.talsazo.hrd.extension.thousandWithoutTrailingZero
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import app.config.ConfigStore

class ActivityChallengeDetailViewHolder(
    private val binding: VhActivityChallengeDetailBinding,
    private val preference: ConfigStore,
    private val dataManager: DataManager,
    private val listener: OnChallengeDetailDashboardListener,
    private val contentId: Int,
    private val contentTypeCode: String,
    private val isEnrolled: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click handler is set once per holder, so every click reports the constructor's
     * contentId, contentTypeCode and isEnrolled, never values passed to the bind methods.
     */
    init {
        binding.vChallengeDetailDashboardView.setOnClickListener {
            listener.onChallengeDetailDashboardItemClick(contentId, contentTypeCode, isEnrolled)
        }
    }

    fun bindBeforeEnrollment(
        totalChallengeAmount: Double,
        totalAchievementsAmount: Double,
        totalPointsAmount: Double,
        totalBadgeAmount: Double,
        hasChallenge: Boolean
    ) {
        if (hasChallenge) {
            binding.vChallengeDetailDashboardView.initBeforeEnrollment(
                totalChallengeAmount.thousandWithoutTrailingZero(2),
                totalAchievementsAmount.thousandWithoutTrailingZero(2),
                totalPointsAmount,
                totalBadgeAmount,
                dataManager.getIsQuestBadge()
            )
        }
    }

    fun bindAfterEnrollment(
        challengesAmount: Double,
        achievementsAmount: Double,
        pointsAmount: Double,
        totalBadge: Double,
        totalAchievement: Double,
        totalChallenge: Double,
        totalPoint: Double,
        hasChallenge: Boolean
    ) {
        if (hasChallenge) {
            // Here the earned amounts use abbreviateNumberToSuffix(1) instead of the two-place
            // thousand format used before enrollment, and the four totals are passed raw beside
            // them.
            binding.vChallengeDetailDashboardView.initAfterEnrolled(
                challengesAmount.abbreviateNumberToSuffix(1),
                achievementsAmount.abbreviateNumberToSuffix(1),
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
