/*
 * Reads the is_enabled flag from JSON; a missing key leaves it false.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class PopupResponse(
    @SerializedName("is_enabled")
    val isEnabled: Boolean = false
)
