/*
 * Turns a ChallengeDetailSummaryResponse into the parcelable ChallengeDetailSummaryModel, copying
 * the eight counters and the enrolment flag unchanged.
 */
@file:JvmName("ChallengeDetailSummaryModelKt")

package com.talsazo.hrd.data.model.ui.play

import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse

fun ChallengeDetailSummaryResponse.asDTOModel() : ChallengeDetailSummaryModel {
    // hasChallenge is derived rather than copied: a totalChallenge of 0.0 gives false, and 3.0
    // gives true.
    return ChallengeDetailSummaryModel(
        currentAchievement = currentAchievement,
        currentBadge = currentBadge,
        currentChallenge = currentChallenge,
        currentPoint = currentPoint,
        totalAchievement = totalAchievement,
        totalBadge = totalBadge,
        totalChallenge = totalChallenge,
        totalPoint = totalPoint,
        isEnrolled = isEnrolled,
        hasChallenge = totalChallenge > 0.0
    )
}
