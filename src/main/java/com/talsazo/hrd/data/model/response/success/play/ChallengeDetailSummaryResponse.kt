/*
 * Holds a user's progress summary for challenges, pairing current and total values for
 * achievements, badges, challenges and points with an enrollment flag.
 */
package com.talsazo.hrd.data.model.response.success.play

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use; keys missing from the JSON then stay 0.0 or false.
 */
data class ChallengeDetailSummaryResponse(
    @SerializedName("current_achievement") val currentAchievement: Double = 0.0,

    @SerializedName("current_badge") val currentBadge: Double = 0.0,

    @SerializedName("current_challenge") val currentChallenge: Double = 0.0,

    @SerializedName("current_point") val currentPoint: Double = 0.0,

    @SerializedName("total_achievement") val totalAchievement: Double = 0.0,

    @SerializedName("total_badge") val totalBadge: Double = 0.0,

    @SerializedName("total_challenge") val totalChallenge: Double = 0.0,

    @SerializedName("total_point") val totalPoint: Double = 0.0,

    @SerializedName("is_enrolled") val isEnrolled: Boolean = false
)
