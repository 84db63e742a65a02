/*
 * Wraps one nullable authorization code under the JSON key authorization_code.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class ValidateAuthCode(
    @SerializedName("authorization_code")
    val authCode: String?,
)
