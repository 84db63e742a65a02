/*
 * A Gson model for error bodies, holding status_code and message, each with a default.
 */
package com.talsazo.hrd.base

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("status_code")
    var statusCode: Int = 0,
    @SerializedName("message")
    var message: String = "",
)
