/*
 * Gson model of a transaction on a message that links a message group, a referenced id and an
 * owner to the MessageTransactionPayloadResponse describing the action.
 */
package com.talsazo.hrd.data.model.response.commo

import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

/**
 * In Kotlin code, id, payload and datetimeCreate have no defaults and must be passed, though
 * datetimeCreate may be null.
 */
data class MessageTransactionResponse(
    @SerializedName("id") val id: String,
    @SerializedName("message_group_id") val messageGroupId: Int? = null,
    @SerializedName("ref_id") val refId: String? = null,
    @SerializedName("owner") val owner: ReceiverPayload? = null,
    @SerializedName("transaction_type") val transactionType: Int? = null,
    @SerializedName("payload") val payload: MessageTransactionPayloadResponse,
    @SerializedName("datetime_create") val datetimeCreate: String?
)
