/*
 * Gson model for per-emoji reaction tallies on a message, with a total alongside.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys fall back to zero or an empty list.
 */
data class MessageFeelingCountResponse(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("results") val results: List<MessageFeelingResponse> = emptyList(),
) {
    data class MessageFeelingResponse(
        @SerializedName("emoji") val emoji: String? = null,
        @SerializedName("count") val count: Int = 0,
    )
}
