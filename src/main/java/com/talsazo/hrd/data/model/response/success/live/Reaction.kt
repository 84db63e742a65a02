package com.talsazo.hrd.data.model.response.success.live

/** A reaction sent during a live stream. */
data class Reaction(
    var code: String? = null,
    var count: Int? = null,
    var account_id: Int? = null
)
