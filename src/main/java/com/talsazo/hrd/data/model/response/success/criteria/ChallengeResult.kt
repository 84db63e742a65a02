/*
 * Holds one challenge's result, built from JSON through Gson: its achievement text, id, criteria
 * list and deletion flag, plus an optional group, badge, completion time and point count, each
 * described by a nested type.
 */
package com.talsazo.hrd.data.model.response.success.criteria

import com.google.gson.annotations.SerializedName

data class ChallengeResult(
    val achievement_group: ChallengeAchievement?=null,
    val badge: Badge?=null,
    val achievement: String,
    val challenge_id: Int,
    val criterias: List<ChallengeCriteria>,
    val datetime_completed: String?=null,
    val is_delete: Boolean,
    val point: Int? = 0,
) {
    data class ChallengeAchievement(
        val id: Int,
        val name: String,
        val desc: String,
    )
    data class Badge(
        val id: Int,
        val name: String,
        val image_url: String,
    )
    data class ChallengeCriteria(
        val id: Int,
        @SerializedName("criteria_code")
        val criteriaCode: String
    )
}
