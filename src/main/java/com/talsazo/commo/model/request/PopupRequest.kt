/*
 * Gson request body with a single is_initial flag, true unless set otherwise.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class PopupRequest(
    @SerializedName("is_initial")
    val isInitial: Boolean = true
)
