/*
 * Response that extends BaseResponse, whose data object pairs each current count (achievement,
 * badge, challenge, point) with a matching total, plus an enrolment flag; Gson maps each
 * snake_case JSON key to its camelCase field.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import com.talsazo.hrd.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class ChallengeSummary(
    val data: Data
): BaseResponse() {

    /**
     * Every field has a Kotlin default of zero or false, so building it in code needs no
     * arguments.
     */
    data class Data(
        @SerializedName("current_achievement")
        val currentAchievement: Int = 0,
        @SerializedName("current_badge")
        val currentBadge: Int = 0,
        @SerializedName("current_challenge")
        val currentChallenge: Int = 0,
        @SerializedName("current_point")
        val currentPoint: Int = 0,
        @SerializedName("is_enrolled")
        val isEnrolled: Boolean = false,
        @SerializedName("total_achievement")
        val totalAchievement: Int = 0,
        @SerializedName("total_badge")
        val totalBadge: Int = 0,
        @SerializedName("total_challenge")
        val totalChallenge: Int = 0,
        @SerializedName("total_point")
        val totalPoint: Int = 0
    )
}
