/*
 * Gson-mapped credential block that is nested under the "credential" key of
 * ValidateTokenWithSCGRequest.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Each token field may be null, and isTalsazoLogin defaults to false.
 */
data class ValidateTokenWithSCGCredential(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("is_talsazo_login")
    val isTalsazoLogin: Boolean = false,
)
