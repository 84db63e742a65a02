/*
 * Gson-mapped page of challenge detail results, carrying paging counters, current-versus-total
 * figures for challenges, achievements, points and badges, expiry and enrolment flags, and the
 * result list.
 */
package com.talsazo.hrd.data.model.response.success.play

import com.google.gson.annotations.SerializedName

/**
 * Each property is read from the snake_case JSON key named in its SerializedName annotation; next
 * and previous are nullable page numbers, left null when the JSON holds null or omits them.
 */
data class ChallengeDetailPageResponse(
    @SerializedName("page")
    val page: Int,
    @SerializedName("page_size")
    val pageSize: Int,
    @SerializedName("count")
    val count: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("current_challenge")
    val currentChallenge: Double,
    @SerializedName("total_challenge")
    val totalChallenge: Double,
    @SerializedName("current_achievement")
    val currentAchievement: Double,
    @SerializedName("total_achievement")
    val totalAchievement: Double,
    @SerializedName("current_point")
    val currentPoint: Double,
    @SerializedName("total_point")
    val totalPoint: Double,
    @SerializedName("current_badge")
    val currentBadge: Double,
    @SerializedName("total_badge")
    val totalBadge: Double,
    @SerializedName("is_expired")
    val isExpired: Boolean,
    @SerializedName("is_enrolled")
    val isEnrolled: Boolean,
    @SerializedName("results")
    val results: List<ChallengeDetailResultResponse>,
    @SerializedName("next")
    val next: Int?,
    @SerializedName("previous")
    val previous: Int?
)
