/*
 * Models a login check whose username and password nest under a credential object, and whose
 * SerializedName keys fix the JSON names apart from the Kotlin names.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class ValidateAPLoginRequest(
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
     * Serialized as password_ap and username_ap, and both default to empty strings.
     */
    data class Credential(
        @SerializedName("password_ap")
        val password: String = "",
        @SerializedName("username_ap")
        val username: String = ""
    )
}
