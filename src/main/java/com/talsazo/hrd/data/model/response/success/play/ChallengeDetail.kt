package com.talsazo.hrd.data.model.response.success.play

/** A challenge with its criteria. */
data class ChallengeDetail(
    var id: Int? = null,
    var name: String? = null,
    var desc: String? = null,
    var image: String? = null
)
