/*
 * Gson model of one message transaction's details: a type and method code, an optional emoji and
 * the acting account, all nullable.
 */
package com.talsazo.commo.model.response

import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

data class MessageTransactionPayloadResponse(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("emoji") val emoji: String? = null,
    @SerializedName("account") val account: ReceiverPayload? = null,
    @SerializedName("method") val method: Int? = null,
)
