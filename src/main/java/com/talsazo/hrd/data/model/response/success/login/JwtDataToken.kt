/*
 * Pairs access and refresh token strings with their account id.
 */
package com.talsazo.hrd.data.model.response.success.login

data class JwtDataToken(
    val access_token: String,
    val refresh_token: String,
    val account_id: Int
)
