package com.talsazo.hrd.data.model.response.success.criteria

/** One page of a challenge's criteria. */
data class ChallengeDetail(
    var count: Int? = null,
    var next: Int? = null,
    var results: ArrayList<ChallengeResult>? = null
)
