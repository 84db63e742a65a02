/*
 * Holds the dashboard row of a challenge detail list and fills its dashboard view in one of two
 * modes. Callers pick bindBeforeEnrolled or bindAfterEnrolled. Both read the quest-badge flag from
 * DataManager at bind time, so a change to the flag shows on the next bind. The after-enrollment
 * path also derives a completion percentage from the challenge counts.
 */
package com.talsazo.hrd.ui.main.play.detail.view_holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhChallengeDetailCarouselBinding
import com.talsazo.hrd.extension.abbreviateNumberToSuffix

import kotlin.math.roundToInt

class ChallengeDetailCarouselViewHolder(
    private val binding: VhChallengeDetailCarouselBinding,
    private val dataManager: DataManager
) : RecyclerView.ViewHolder(binding.root) {

    fun bindBeforeEnrolled(
        totalAchievement: Double,
        totalBadge: Double,
        totalChallenge: Double,
        totalPoint: Double,
        progressStatus: Int
    ) {
        binding.vChallengeDetailDashboardView.initStandaloneBeforeEnrollment(
            isBadgeEnabled = dataManager.getIsQuestBadge(),
            totalChallenge = totalChallenge,
            totalAchievement = totalAchievement,
            totalPoint = totalPoint,
            totalBadge = totalBadge.coerceAtMost(99.0),
            status = progressStatus
        )
    }

    fun bindAfterEnrolled(
        currentAchievement: Double,
        currentChallenge: Double,
        currentPoint: Double,
        totalAchievement: Double,
        totalBadge: Double,
        totalChallenge: Double,
        totalPoint: Double,
        progressStatus: Int
    ) {
        // Arguments are positional, so their order must match the view's parameter list.
        binding.vChallengeDetailDashboardView.initStandaloneAfterEnrollment(
            currentChallenge.abbreviateNumberToSuffix(1),
            currentAchievement.abbreviateNumberToSuffix(1),
            currentPoint,
            dataManager.getIsQuestBadge(),
            if (totalChallenge == 0.0) 0 else ((currentChallenge / totalChallenge.toFloat()) * 100).roundToInt(),
            totalChallenge,
            totalAchievement,
            totalPoint,
            totalBadge,
            progressStatus
        )
    }

    companion object {
        fun create(
            context: Context,
            parent: ViewGroup,
            dataManager: DataManager
        ): ChallengeDetailCarouselViewHolder {
            val vhBinding =
                VhChallengeDetailCarouselBinding.inflate(LayoutInflater.from(context), parent, false)
            return ChallengeDetailCarouselViewHolder(
                binding = vhBinding,
                dataManager = dataManager
            )
        }
    }
}
