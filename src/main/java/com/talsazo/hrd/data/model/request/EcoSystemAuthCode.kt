/*
 * Holds one auth code, serialized by Gson under auth_code.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class EcoSystemAuthCode(
    @SerializedName("auth_code")
    var auth_code: String = ""
)
