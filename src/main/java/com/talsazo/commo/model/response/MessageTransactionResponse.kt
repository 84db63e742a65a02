/*
 * Gson model of a message transaction record, linked to a message group and a message through
 * refId. Its details sit in a MessageTransactionPayloadResponse. The id, payload and
 * datetimeCreate fields have no defaults.
 */
package com.talsazo.commo.model.response

import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

data class MessageTransactionResponse(
    @SerializedName("id") val id: String,
    @SerializedName("message_group_id") val messageGroupId: Int? = null,
    @SerializedName("ref_id") val refId: String? = null,
    @SerializedName("owner") val owner: ReceiverPayload? = null,
    @SerializedName("transaction_type") val transactionType: Int? = null,
    @SerializedName("payload") val payload: MessageTransactionPayloadResponse,
    @SerializedName("datetime_create") val datetimeCreate: String?
)
