/*
 * Gson request body for paging emoji reactions on a message; limit defaults to 7, and the message
 * id, datetime and emoji default to null.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class FeelingListRequest(
    @SerializedName("message_id")
    val messageId: String? = null,
    @SerializedName("limit")
    val limit: Int = 7,
    @SerializedName("datetime")
    val datetime: String? = null,
    @SerializedName("emoji")
    val emoji: String? = null,
)
