/*
 * Same shape as the AP login request, but the nested credential fields serialize under
 * MTL-specific keys.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class ValidateMTLLoginRequest(
    @SerializedName("credential")
    val credential: Credential? = null,
    @SerializedName("is_talsazo_login")
    val isTalsazoLogin: Boolean = false,
    @SerializedName("is_dashboard")
    val isDashboard: Boolean = false,
    @SerializedName("isRemember")
    val isRemember: Boolean? = null
) {
    /**
     * With empty-string defaults, an omitted username or password is still sent as an empty value,
     * not dropped.
     */
    data class Credential(
        @SerializedName("password_mtl")
        val password: String = "",
        @SerializedName("username_mtl")
        val username: String = ""
    )
}
