/*
 * Models a paged response whose results pair a challenge id, name and criteria code with a
 * ChallengeProgress, mapping snake_case JSON keys through SerializedName.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import com.talsazo.hrd.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class ChallengeByCriteria(
    val data: Data
) : BaseResponse() {
    data class Data(
        val page: Int,
        val page_size: Int,
        val next: Int? = null,
        val previous: Int,
        val count: Int,
        val total: Int,
        val results: List<ChallengeByCriteria.CriteriaChallenge>
    )

    /**
     * progress has no SerializedName, so its JSON key must be exactly progress, and unlike the
     * other fields it has no default.
     */
    data class CriteriaChallenge(
        @SerializedName(value = "challenge_id")
        val challengeId: Int = 0,

        @SerializedName(value = "challenge_name")
        val challengeName: String = "",

        @SerializedName(value = "criteria_code")
        val criteriaCode: String = "",

        val progress: ChallengeProgress
    )
}
