package com.talsazo.hrd.data.model.response.error

/** The error body of a password reset asked for at login. */
data class LoginResetPasswordErrorResponse(
    var detail: String? = null
)
