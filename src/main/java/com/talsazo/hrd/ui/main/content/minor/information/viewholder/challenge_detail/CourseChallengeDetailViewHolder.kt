/*
 * Fills a challenge dashboard view inside a RecyclerView row with challenge, achievement, point
 * and badge totals, and reports taps on it. The click listener is set once in init from the
 * constructor values. Then one of the two bind methods fills the view, depending on enrollment.
 * Both bind methods do nothing when hasChallenge is false, cap the badge count at 99 and pass the
 * quest-badge flag read from DataManager.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.challenge_detail

import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhEnrollChallengeDetailBinding
import com.talsazo.hrd.extension.thousandWithoutTrailingZero
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener

class CourseChallengeDetailViewHolder constructor(
    private val binding: VhEnrollChallengeDetailBinding,
    private val dataManager: DataManager,
    private val listener: OnChallengeDetailDashboardListener,
    private val contentId: Int,
    private val contentTypeCode: String,
    private val isEnrolled:Boolean
) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * The tap reports the id, type code and enrollment flag fixed at construction, so the holder
     * must be built for one content item and not reused for another.
     */
    init {
        binding.vChallengeDetailDashboardView.setOnClickListener {
            listener.onChallengeDetailDashboardItemClick(contentId, contentTypeCode,isEnrolled)
        }
    }

    /**
     * Challenge and achievement totals are formatted as text with argument 1; points and the badge
     * count go through as numbers.
     */
    fun bindBeforeEnrolled(totalChallengesAmount: Double,
                           totalAchievementsAmount: Double,
                           totalPointsAmount:Double,
                           totalBadge:Double,hasChallenge :Boolean)
    {
        if (hasChallenge){
            binding.vChallengeDetailDashboardView
                .initBeforeEnrollment(

                    totalChallengesAmount.thousandWithoutTrailingZero(1),
                    totalAchievementsAmount.thousandWithoutTrailingZero(1),
                    totalPointsAmount,totalBadge.coerceAtMost(99.0),dataManager.getIsQuestBadge())
        }


    }

    /**
     * Sends both the user's own amounts and the overall totals, formatting only the challenge and
     * achievement amounts with argument 2.
     */
    fun bindAfterEnrolled(challengesAmount: Double,
                          achievementsAmount: Double,
                          pointsAmount: Double,
                          totalBadge: Double,
                          totalPoint: Double,
                          totalAchievement: Double,
                          totalChallenge: Double, hasChallenge: Boolean)
    {

        if (hasChallenge){
            binding.vChallengeDetailDashboardView.initAfterEnrolled(
                challengesAmount.thousandWithoutTrailingZero(2),
                achievementsAmount.thousandWithoutTrailingZero(2),
                pointsAmount,
                dataManager.getIsQuestBadge(),
                totalChallenge,
                totalAchievement,
                totalPoint,
                totalBadge.coerceAtMost(99.0))
        }
    }

}
