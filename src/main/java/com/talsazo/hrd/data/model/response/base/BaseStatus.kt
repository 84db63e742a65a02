package com.talsazo.hrd.data.model.response.base

/** Status of a submitted exam or form with the user's score. */
data class BaseStatus(
    var status: Int? = null,
    var user_score: Float? = null
)
