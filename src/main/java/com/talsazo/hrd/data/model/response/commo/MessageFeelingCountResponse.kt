package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

/**
 * Gson model for per-emoji counts: a total plus one emoji/count pair per result.
 */
data class MessageFeelingCountResponse(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("results") val results: List<MessageFeelingResponse> = listOf()
) {
    data class MessageFeelingResponse(
        @SerializedName("emoji") val emoji: String? = null,
        @SerializedName("count") val count: Int = 0
    )
}
