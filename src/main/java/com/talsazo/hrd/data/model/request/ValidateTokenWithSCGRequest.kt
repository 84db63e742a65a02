package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Sends platform "mobile" by default. isTalsazoLogin exists here and on credential, and each is
 * set separately.
 */
data class ValidateTokenWithSCGRequest(
    @SerializedName("platform")
    val platform: String = "mobile",
    @SerializedName("isRemember")
    val isRemember: Boolean?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("credential")
    val credential: ValidateTokenWithSCGCredential?,
    @SerializedName("is_talsazo_login")
    val isTalsazoLogin: Boolean = false,
)
