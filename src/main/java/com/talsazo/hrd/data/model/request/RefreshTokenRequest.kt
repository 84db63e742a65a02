/*
 * Wraps a refresh token that Gson writes and reads under the JSON key refresh_token.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest (
    @SerializedName("refresh_token")
    val refreshToken: String
)
