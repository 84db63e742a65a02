/*
 * Holds a single popup flag, which stays false when the JSON lacks is_enabled.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

data class PopupResponse(
    @SerializedName("is_enabled") val isEnabled: Boolean = false
)
