/*
 * Social login request body: the social type and token, under snake_case keys.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class LoginSocialRequest(
    @SerializedName("social_type")
    val socialType: String,
    @SerializedName("social_token")
    val socialToken: String
)
