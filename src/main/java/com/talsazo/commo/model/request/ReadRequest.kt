/*
 * Gson request body holding an optional message id and datetime, with limit defaulting to 24.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class ReadRequest(
    @SerializedName("message_id")
    val messageId: String? = null,
    @SerializedName("limit")
    val limit: Int = 24,
    @SerializedName("datetime")
    val datetime: String? = null
)
