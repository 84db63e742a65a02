package com.talsazo.hrd.data.model.response.success.exam

/** Result of a finished exam. */
data class Status(
    var status: String? = null,
    var is_pass: Boolean? = null,
    var score: Float? = null
)
