/*
 * Maps a challenge's result JSON into Kotlin objects through Gson, using the snake_case keys in
 * each SerializedName. Totals for points, criteria, badges, achievements and challenges are held
 * as Double beside an integer status. The nested lists give a per-item breakdown: achievements
 * that each carry their own badges, and criteria that each carry a completion flag.
 */
package com.talsazo.hrd.data.model.response.success.play

import com.google.gson.annotations.SerializedName

data class ChallengeDetailResultResponse(
    @SerializedName("challenge_id") val id: Long,

    @SerializedName("total_point") val totalPoint: Double,

    @SerializedName("total_criteria") val totalCriteria: Double,

    @SerializedName("total_badge") val totalBadge: Double,

    @SerializedName("total_achievement") val totalAchievement: Double,

    @SerializedName("total_challenge") val totalChallenge: Double,

    @SerializedName("status") val status: Int,

    @SerializedName("achievements") val achievements: List<Achievement>,

    @SerializedName("criterias") val criterias: List<Criteria>
) {
    /**
     * Badges are reached only through the achievement that holds them, so the badge list has no
     * top-level field.
     */
    data class Achievement(
        @SerializedName("id") val id: Int,

        @SerializedName("name") val name: String,

        @SerializedName("point") val point: Double,

        @SerializedName("badges") val badges: List<Badge>
    )

    /**
     * imageUrl is the only nullable field in these types, so a badge may come without a URL but
     * not without an imageKey.
     */
    data class Badge(
        @SerializedName("id") val id: Int,

        @SerializedName("name") val name: String,

        @SerializedName("image_url") val imageUrl: String?,

        @SerializedName("image_key") val imageKey: String
    )

    /**
     * Gson reads each criterion's completion flag from the "is_completed" key.
     */
    data class Criteria(
        @SerializedName("id") val id: Int,

        @SerializedName("criteria_code") val criteriaCode: String,

        @SerializedName("is_completed") val isCompleted: Boolean
    )
}
