/*
 * Holds progress counts paired with totals for challenges, achievements, points and badges, plus
 * the challenge groups.
 */
package com.talsazo.hrd.data.model.ui.challenge_detail

data class ChallengeDetailModel(
    val id: Int,
    val challenges: Int,
    val totalChallenges: Int,
    val achievements: Int,
    val totalAchievement: Int,
    val points: Int,
    val totalPoints: Int,
    val badge: Int,
    val totalBadge: Int,
    val challengeGroups: List<ChallengeGroupModel>,
)
