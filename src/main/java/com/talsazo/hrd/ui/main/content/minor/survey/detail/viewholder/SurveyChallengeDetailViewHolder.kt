/*
 * Shows the challenge dashboard inside the survey detail list and routes taps on it back to the
 * screen through the listener. The constructor fixes the content id, type code and enrolled flag
 * that each click reports. The screen then calls either bindAfterEnrolled or bindBeforeEnroll, and
 * both do nothing unless hasChallenge is true. Both fill the dashboard view from the passed
 * amounts and the current quest-badge flag from DataManager.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhSurveyChallengeDetailBinding
import com.talsazo.hrd.extension.thousandWithoutTrailingZero
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener

/**
 * The last three constructor values are captured once, so a holder always reports the same content
 * and enrolment state.
 */
class SurveyChallengeDetailViewHolder(
    private val binding: VhSurveyChallengeDetailBinding,
    private val dataManager: DataManager,
    private val listener: OnChallengeDetailDashboardListener,
    private val contentId: Int,
    private val contentTypeCode: String,
    private val isChallengeDetailEnrolled: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The click listener is registered only once, in init, and is not set again on each bind.
        binding.vChallengeDetailDashboardView.setOnClickListener {
            listener.onChallengeDetailDashboardItemClick(
                contentId, contentTypeCode, isChallengeDetailEnrolled
            )
        }
    }

    /**
     * Fills the enrolled version of the dashboard, which shows progress amounts next to their
     * totals.
     */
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
        if (hasChallenge) {
            // Only the challenge and achievement amounts are turned into strings with
            // thousandWithoutTrailingZero, using argument 2. Points and all totals are passed as
            // raw doubles. The badge flag is read again on every bind.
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

    /**
     * Fills the pre-enrolment version of the dashboard, which shows only totals.
     */
    fun bindBeforeEnroll(
        totalChallengeAmount: Double,
        totalAchievementsAmount: Double,
        totalPointsAmount: Double,
        totalBadge: Double,
        hasChallenge: Boolean
    ) {
        if (hasChallenge) {
            // Uses argument 1 for formatting, unlike the enrolled path, and passes the badge flag
            // last.
            binding.vChallengeDetailDashboardView.initBeforeEnrollment(
                totalChallengeAmount.thousandWithoutTrailingZero(1),
                totalAchievementsAmount.thousandWithoutTrailingZero(1),
                totalPointsAmount,
                totalBadge,
                dataManager.getIsQuestBadge()
            )
        }
    }
}
