/*
 * Holds one challenge result for the UI: totals as doubles, its criteria and achievement models,
 * and a raw status code that the status property maps to a ChallengeActionStatus on each read.
 */
package com.talsazo.hrd.data.model.ui.challenge_detail.result

import com.talsazo.hrd.data.model.ui.challenge_detail.ChallengeDetailAchievementModal
import com.talsazo.hrd.data.model.ui.challenge_detail.CriterialModal
import com.talsazo.hrd.util.ChallengeActionStatus

data class ChallengeDetailResultModel(
    val id: Int,
    val totalChallenge: Double,
    val currentChallenge: Double,
    val totalPoint: Double,
    val totalCriteria: Double,
    val totalBadge: Double,
    val totalAchievement: Double,
    val criterias: List<CriterialModal>,
    val achievements: List<ChallengeDetailAchievementModal>,
    private val _status: Int?,
) {
    val status: ChallengeActionStatus?
        get() {
            // Scans every enum value in declaration order and returns the first with a matching
            // code; a null or unmatched code yields null.
            for (status in ChallengeActionStatus.values()) {
                val code = status.code
                if (_status != null && code == _status) return status
            }
            return null
        }
}
