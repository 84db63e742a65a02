/*
 * Holds an achievement's id, name, point value and its list of badges.
 */
package com.talsazo.hrd.data.model.ui.challenge_detail

data class ChallengeDetailAchievementModal(
    val id: Int,
    val name: String,
    val point: Double,
    val badges: List<AchievementBadgeModal>,
)
