/*
 * Gson request body for a feeling list query on one message.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

/**
 * limit defaults to 7; messageId, datetime and emoji default to null.
 */
data class FeelingListRequest(
    @SerializedName("message_id")
    val messageId: String? = null,
    @SerializedName("limit")
    val limit: Int = 7,
    @SerializedName("datetime")
    val datetime: String? = null,
    @SerializedName("emoji")
    val emoji: String? = null
)
