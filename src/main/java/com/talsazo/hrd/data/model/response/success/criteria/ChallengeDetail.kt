package com.talsazo.hrd.data.model.response.success.criteria

/** One page of a challenge's criteria. */
data class ChallengeDetail(
    var count: Int? = null,
    var next: String? = null,
    var results: ArrayList<Any>? = null
)
