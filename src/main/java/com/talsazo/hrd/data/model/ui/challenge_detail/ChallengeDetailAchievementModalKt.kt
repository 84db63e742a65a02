/*
 * Converts achievements and badges from the challenge detail response into UI models, mapping each
 * nested badge with the badge converter.
 */
@file:JvmName("ChallengeDetailAchievementModalKt")

package com.talsazo.hrd.data.model.ui.challenge_detail

import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailResultResponse

fun ChallengeDetailResultResponse.Badge.asModel(): AchievementBadgeModal{
    return AchievementBadgeModal(
        id = this.id,
        name = this.name,
        imageUrl = this.imageUrl ?: ""
    )
}

fun ChallengeDetailResultResponse.Achievement.asModel(): ChallengeDetailAchievementModal{
    return ChallengeDetailAchievementModal(
        id = this.id,
        name = this.name,
        point = this.point,
        badges = this.badges.map { it.asModel() }
    )
}
