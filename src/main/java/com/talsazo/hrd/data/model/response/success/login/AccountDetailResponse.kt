/*
 * Holds account details that Gson reads from snake_case JSON keys. Every field is nullable and
 * defaults to null, so callers must null-check flags such as privacy and term acceptance.
 */
package com.talsazo.hrd.data.model.response.success.login

import com.google.gson.annotations.SerializedName

data class AccountDetailResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_admin")
    val isAdmin: Boolean? = null,
    @SerializedName("is_accepted_privacy")
    val isAcceptedPrivacy: Boolean? = null,
    @SerializedName("is_accepted_term")
    val isAcceptedTerm: Boolean? = null,
    @SerializedName("payload")
    val payload: String? = null,
    @SerializedName("username")
    val username: String? = null
)
