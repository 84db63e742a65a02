/*
 * Gson model of one action on a message, holding an emoji, the acting account and integer type and
 * method codes, all optional.
 */
package com.talsazo.hrd.data.model.response.commo

import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

data class MessageTransactionPayloadResponse(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("emoji") val emoji: String? = null,
    @SerializedName("account") val account: ReceiverPayload? = null,
    @SerializedName("method") val method: Int? = null
)
