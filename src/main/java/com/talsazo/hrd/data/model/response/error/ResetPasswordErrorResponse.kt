package com.talsazo.hrd.data.model.response.error

/** The error body of a password reset request. */
data class ResetPasswordErrorResponse(
    var detail: String? = null
)
