/*
 * Fills a challenge dashboard view inside a RecyclerView row from a ChallengeDetailSummaryModel.
 * The caller picks one of two bind methods, one for enrolled users and one for users not yet
 * enrolled. The click handler is wired once at construction and reports the holder's fixed content
 * values.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhLearningMaterialChallengeDetailBinding
import com.talsazo.hrd.extension.thousandWithoutTrailingZero
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener

class LearningMaterialDetailChallengeDetailViewHolder(
    private val binding: VhLearningMaterialChallengeDetailBinding,
    private val dataManager: DataManager,
    private val listener: OnChallengeDetailDashboardListener,
    private val contentId: Int,
    private val contentTypeCode: String,
    private val isEnrolled: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Set once in init, so rebinding does not add more listeners; the click reports the
        // constructor's isEnrolled, not which bind method ran.
        binding.vChallengeDetailDashboardView.setOnClickListener {
            listener.onChallengeDetailDashboardItemClick(contentId, contentTypeCode, isEnrolled)
        }
    }

    fun bindAfterEnrolled(challengeDetail: ChallengeDetailSummaryModel) {
        // When hasChallenge is false, nothing is called and the dashboard view is left as it was.
        if(challengeDetail.hasChallenge)
            binding.vChallengeDetailDashboardView.initAfterEnrolled(
                challengesAmount = challengeDetail.currentChallenge.thousandWithoutTrailingZero(1),
                achievementsAmount = challengeDetail.currentAchievement.thousandWithoutTrailingZero(1),
                pointsAmount = challengeDetail.currentPoint,
                isBadgeEnabled = dataManager.getIsQuestBadge(),
                totalChallenge = challengeDetail.totalChallenge,
                totalAchievement = challengeDetail.totalAchievement,
                totalPoint = challengeDetail.totalPoint,
                totalBadge = challengeDetail.totalBadge,
            )
    }

    fun bindBeforeEnroll(challengeDetail: ChallengeDetailSummaryModel) {
        if(challengeDetail.hasChallenge)
            // Only totals are passed here, since there are no current values before enrollment.
            binding.vChallengeDetailDashboardView.initBeforeEnrollment(
                totalChallengesAmount = challengeDetail.totalChallenge.thousandWithoutTrailingZero(1),
                totalAchievementsAmount = challengeDetail.totalAchievement.thousandWithoutTrailingZero(1),
                totalPointsAmount = challengeDetail.totalPoint,
                totalBadge = challengeDetail.totalBadge,
                isBadgeEnabled = dataManager.getIsQuestBadge()
            )
    }
}
