/*
 * Feeds one challenge dashboard view from bind calls made by its owner: a click on the view passes
 * this holder's content id, type code and enrollment flag to the listener, and one of two bind
 * methods fills the view, before enrollment with totals only or after enrollment with the user's
 * amounts beside the totals. Both bind methods leave the view untouched when hasChallenge is
 * false.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhExamChallengeDetailBinding
import com.talsazo.hrd.extension.thousandWithoutTrailingZero
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener

class ExamChallengeDetailViewHolder(
    private val binding: VhExamChallengeDetailBinding,
    private val dataManager: DataManager,
    private val listener: OnChallengeDetailDashboardListener,
    private val contentId: Int,
    private val contentTypeCode: String,
    private val isEnrolled: Boolean

) : RecyclerView.ViewHolder(binding.root) {





    /**
     * The click handler is attached once per holder, so it always reports the constructor values,
     * never anything passed to the bind methods.
     */
    init {
        binding.vChallengeDetailDashboardView.setOnClickListener {
            listener.onChallengeDetailDashboardItemClick(contentId, contentTypeCode, isEnrolled)

        }


    }

    fun bindBeforeEnrolled(
        totalChallengeAmount: Double,
        totalAchievementAmount: Double,
        totalPointAmount: Double,
        totalBadge: Double,

        hasChallenge: Boolean
    ) {


        if (hasChallenge) {
            binding.vChallengeDetailDashboardView.apply {
                // Challenge and achievement amounts go in as text formatted by
                // thousandWithoutTrailingZero(2), while points and badges stay raw Doubles;
                // whether badges are enabled is read from the data manager on every bind.
                initBeforeEnrollment(
                    totalChallengesAmount = totalChallengeAmount.thousandWithoutTrailingZero(2),
                    totalAchievementsAmount = totalAchievementAmount.thousandWithoutTrailingZero(2),
                    totalPointsAmount = totalPointAmount,
                    totalBadge = totalBadge,
                    isBadgeEnabled = dataManager.getIsQuestBadge()


                )

            }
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
            binding.vChallengeDetailDashboardView.apply {
                // Same split as before enrollment: only the user's challenge and achievement
                // amounts become formatted text, while points and all three totals plus the badge
                // total pass through as Doubles.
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
}
