package com.talsazo.hrd.data.model.response.success.account

/** Access and refresh tokens of a session. */
data class Token(
    var access_token: String? = null,
    var refresh_token: String? = null,
    var account_id: Int? = null
)
