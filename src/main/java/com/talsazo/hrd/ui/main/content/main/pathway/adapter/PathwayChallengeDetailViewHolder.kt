/*
 * This holder backs the single challenge-summary row on the pathway screen and feeds a dashboard
 * view in one of two modes. The adapter calls bindBeforeEnrolled or bindAfterEnrolled depending on
 * enrollment state. Both bind methods do nothing when hasChallenge is false. The click target is
 * wired once, from the constructor's id, code and enrollment flag.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhPathwayBeforeEnrolledChallengeDetailBinding
import com.talsazo.hrd.extension.thousandWithoutTrailingZero
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener

class PathwayChallengeDetailViewHolder(
    private val binding: VhPathwayBeforeEnrolledChallengeDetailBinding,
    private val preference: ConfigStore,
    private val dataManager: DataManager,
    private val listener: OnChallengeDetailDashboardListener,
    private val contentId: Int,
    private val contentTypeCode: String,
    private val isEnrolled: Boolean
): RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener captures contentId, contentTypeCode and isEnrolled as they were at
     * construction, so later rebinds do not change what a click reports.
     */
    init {
        binding.vChallengeDetailDashboardView.setOnClickListener {
            listener.onChallengeDetailDashboardItemClick(
                contentId,
                contentTypeCode,
                isEnrolled
            )
        }
    }

    fun bindBeforeEnrolled(
        totalChallengeAmount: Double,
        totalAchievementsAmount: Double,
        totalPointsAmount: Double,
        totalBadgeAmount: Double,
        hasChallenge: Boolean
    ) {
        // When hasChallenge is false the dashboard is left untouched and keeps whatever it last
        // showed.
        if (hasChallenge) binding.vChallengeDetailDashboardView.apply {
            // Challenge and achievement counts are formatted with thousandWithoutTrailingZero(1),
            // while points and badges pass through as raw doubles. The badge flag is read from
            // DataManager on every bind.
            initBeforeEnrollment(
                totalChallengesAmount = totalChallengeAmount.thousandWithoutTrailingZero(1),
                totalAchievementsAmount = totalAchievementsAmount.thousandWithoutTrailingZero(1),
                totalPointsAmount = totalPointsAmount,
                totalBadge = totalBadgeAmount,
                isBadgeEnabled = dataManager.getIsQuestBadge()
            )
        }
    }

    fun bindAfterEnrolled(
        challengesAmount: Double,
        achievementsAmount: Double,
        pointsAmount: Double,
        totalChallenge: Double,
        totalAchievement: Double,
        totalPoint: Double,
        totalBadge: Double,
        hasChallenge: Boolean
    ) {
        if (hasChallenge) binding.vChallengeDetailDashboardView.apply {
            // Here the current progress counts are formatted with argument 2, and all four totals
            // are passed unformatted for the dashboard to compare against.
            initAfterEnrolled(
                challengesAmount = challengesAmount.thousandWithoutTrailingZero(2),
                achievementsAmount = achievementsAmount.thousandWithoutTrailingZero(2),
                pointsAmount = pointsAmount,
                isBadgeEnabled = dataManager.getIsQuestBadge(),
                totalChallenge = totalChallenge,
                totalAchievement = totalAchievement,
                totalPoint = totalPoint,
                totalBadge = totalBadge
            )
        }
    }
}
