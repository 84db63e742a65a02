/*
 * Binds the challenge dashboard row of a learning path, showing challenge, achievement, point and
 * badge figures in either an enrolled or a pre-enrolment form. The caller picks bindAfterEnrolled
 * or bindBeforeEnrolled, and both do nothing when hasChallenge is false. The click handler is set
 * once, at construction, and reports the content id, type code and enrolment flag fixed for this
 * holder.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder

import app.config.ConfigStore
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhLearningPathChallengeDetailBinding
import com.talsazo.hrd.extension.thousandWithoutTrailingZero
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener

class LearningPathChallengeDetailViewHolder(
    private val binding: VhLearningPathChallengeDetailBinding,
    private val preference: ConfigStore,
    private val dataManager: DataManager,
    private val listener: OnChallengeDetailDashboardListener,
    private val contentId: Int,
    private val contentTypeCode: String,
    private val isEnrolled: Boolean

) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The callback always carries the constructor values, so a reused holder still reports its
        // original content after a later bind.
        binding.vChallengeDetailDashboardView.setOnClickListener {
            listener.onChallengeDetailDashboardItemClick(
                contentId = contentId,
                contentTypeCode = contentTypeCode,
                isEnrolled = isEnrolled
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
        // When hasChallenge is false the view is left as it was, so a reused holder may still show
        // earlier figures.
        if (hasChallenge) {
            // Only the challenge and achievement counts are formatted, with argument 2, while
            // points and totals pass through as raw Doubles. Badges are capped at 99, so 150.0
            // shows as 99.0 while 42.0 stays. The badge flag is read from DataManager on every
            // bind.
            binding.vChallengeDetailDashboardView.initAfterEnrolled(
                challengesAmount = challengesAmount.thousandWithoutTrailingZero(2),
                achievementsAmount = achievementsAmount.thousandWithoutTrailingZero(2),
                pointsAmount = pointsAmount,
                isBadgeEnabled = dataManager.getIsQuestBadge(),
                totalChallenge = totalChallenge,
                totalAchievement = totalAchievement,
                totalPoint = totalPoint,
                totalBadge = totalBadge.coerceAtMost(99.0)
            )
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
            // Works like the enrolled path but formats with argument 1 instead of 2. The badge
            // total is also capped at 99.
            binding.vChallengeDetailDashboardView.initBeforeEnrollment(
                totalChallengesAmount = totalChallengesAmount.thousandWithoutTrailingZero(1),
                totalAchievementsAmount = totalAchievementsAmount.thousandWithoutTrailingZero(1),
                totalPointsAmount = totalPointsAmount,
                totalBadge = totalBadge.coerceAtMost(99.0),
                isBadgeEnabled = dataManager.getIsQuestBadge()
            )
        }
    }
}
