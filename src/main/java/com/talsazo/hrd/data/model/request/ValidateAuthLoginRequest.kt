/*
 * Login body with flat username and password keys, unlike the nested credential requests;
 * isRemember has no default, so every caller must pass it.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class ValidateAuthLoginRequest(
    @SerializedName("username")
    val username: String = "",
    @SerializedName("password")
    val password: String = "",
    @SerializedName("isRemember")
    val isRemember: Boolean?,
    @SerializedName("is_talsazo_login")
    val isTalsazoLogin: Boolean = false,
    @SerializedName("is_dashboard")
    val isDashboard: Boolean = false
)
