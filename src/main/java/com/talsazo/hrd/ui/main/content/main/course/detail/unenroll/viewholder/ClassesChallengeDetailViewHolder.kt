/*
 * Shows a challenge dashboard for one content item inside a list row and reports taps on it. A tap
 * sends the content id, type code and enrolled flag given at construction to the listener. The two
 * bind methods fill the dashboard for the two enrollment states. Before enrollment, challenge and
 * achievement totals are formatted with one decimal. After enrollment, earned challenge and
 * achievement amounts are formatted with two decimals, and the other totals pass through as
 * Doubles. The badge switch is read from the data manager on each bind.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhEnrollChallengeDetailBinding
import com.talsazo.hrd.extension.thousandWithoutTrailingZero
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener

class ClassesChallengeDetailViewHolder(
    private val binding: VhEnrollChallengeDetailBinding,
    private val dataManager: DataManager,
    private val listener: OnChallengeDetailDashboardListener,
    private val contentId: Int,
    private val contentTypeCode: String,
    private val isEnrolled: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener is set only once, so it always reports the constructor values, whatever
     * was bound later.
     */
    init {
        binding.vChallengeDetailDashboardView.apply {
            setOnClickListener {
                listener.onChallengeDetailDashboardItemClick(
                    contentId = contentId,
                    contentTypeCode = contentTypeCode,
                    isEnrolled = isEnrolled
                )
            }
        }
    }

    fun bindBeforeEnrollment(
        totalChallengeAmount: Double,
        totalAchievementsAmount: Double,
        totalPointsAmount: Double,
        totalBadgeAmount: Double,
        hasChallenge: Boolean
    ) {
        // When there is no challenge, nothing is called on the dashboard view and it keeps
        // whatever it showed before.
        if (hasChallenge) {
            // Only challenges and achievements go through the formatter; points and badges stay
            // raw Doubles for the view.
            binding.vChallengeDetailDashboardView.initBeforeEnrollment(
                totalChallengesAmount = totalChallengeAmount.thousandWithoutTrailingZero(decimal = 1),
                totalAchievementsAmount = totalAchievementsAmount.thousandWithoutTrailingZero(decimal = 1),
                totalPointsAmount = totalPointsAmount,
                totalBadge = totalBadgeAmount,
                isBadgeEnabled = dataManager.getIsQuestBadge()
            )
        }
    }

    fun bindAfterEnrollment(
        challengesAmount: Double,
        achievementsAmount: Double,
        pointsAmount: Double,
        totalBadge: Double,
        totalChallenge: Double,
        totalAchievement: Double,
        totalPoint: Double,
        hasChallenge: Boolean
    ) {
        if (hasChallenge)
            // The earned amounts are formatted with two decimals, not the one used before
            // enrollment. The totals go to the view unformatted.
            binding.vChallengeDetailDashboardView.initAfterEnrolled(
                challengesAmount = challengesAmount.thousandWithoutTrailingZero(decimal = 2),
                achievementsAmount = achievementsAmount.thousandWithoutTrailingZero(decimal = 2),
                pointsAmount = pointsAmount,
                isBadgeEnabled = dataManager.getIsQuestBadge(),
                totalChallenge = totalChallenge,
                totalAchievement = totalAchievement,
                totalPoint = totalPoint,
                totalBadge = totalBadge
            )
    }
}
