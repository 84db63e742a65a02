/*
 * Gson request body with a single is_initial flag that defaults to true.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class PopupRequest(
    @SerializedName("is_initial")
    val isInitial: Boolean = true
)
