/*
 * Gson request body keyed by message_id, with a page limit of 24 by default and an optional
 * datetime.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class ReadRequest(
    @SerializedName("message_id")
    val messageId: String? = null,
    @SerializedName("limit")
    val limit: Int = 24,
    @SerializedName("datetime")
    val datetime: String? = null,
)
