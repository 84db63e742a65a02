/*
 * Holds a badge's id, name and image URL; the mapper never passes null.
 */
package com.talsazo.hrd.data.model.ui.challenge_detail

data class AchievementBadgeModal(
    val id: Int,
    val name: String,
    val imageUrl: String?,
)
