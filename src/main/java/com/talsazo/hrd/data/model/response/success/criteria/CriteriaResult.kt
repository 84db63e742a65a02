package com.talsazo.hrd.data.model.response.success.criteria

/** A criterion of a challenge with the learner's result. */
data class CriteriaResult(
    var id: Int? = null,
    var name: String? = null,
    var status: Int? = null
)
