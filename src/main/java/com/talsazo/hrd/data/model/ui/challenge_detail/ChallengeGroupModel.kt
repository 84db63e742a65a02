/*
 * Describes one challenge group: its criteria, its totals for criteria, points, badges and
 * achievements, its action status and its badges.
 */
package com.talsazo.hrd.data.model.ui.challenge_detail

import com.talsazo.hrd.util.ChallengeActionStatus

data class ChallengeGroupModel(
    val challengeId: Int,
    val totalCriteria: Double,
    val totalPoint: Double,
    val totalBadge: Double,
    val totalAchievement: Double,
    val challengesCriteria: List<CriterialModal>,
    val status: ChallengeActionStatus,
    val badges: List<AchievementBadgeModal>,
)
