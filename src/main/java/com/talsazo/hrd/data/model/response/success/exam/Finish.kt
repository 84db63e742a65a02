package com.talsazo.hrd.data.model.response.success.exam

/** Answer to finishing an exam. */
data class Finish(
    var status: String? = null,
    var score: Float? = null
)
