/*
 * Gson maps a message JSON object onto this class, with each property bound to its snake_case key.
 * Every property has a default, so a missing key leaves null or false. The ref field can point to
 * another message whose messagePayload is again a MessageResponse, so referenced messages nest.
 */
package com.talsazo.commo.model.response

import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("fid") val fid: String? = null,
    @SerializedName("message_group_id") val messageGroupId: Int? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("ref") val ref: MessageRefResponse? = null,
    @SerializedName("payload") val payload: ExternalResponse? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("datetime_create") val datetimeCreate: String? = null,
    @SerializedName("owner") val owner: ReceiverPayload? = null,
    @SerializedName("is_pinned") val isPinned: Boolean = false,
    @SerializedName("react") val react: MessageTransactionPayloadResponse? = null,
    @SerializedName("react_count") val reactCount: MessageFeelingCountResponse? = null,
    @SerializedName("account_read_list") var accountReadList: MessageAccountsReadResponse? = null,
) {
    /**
     * Pairs a reference type code with the full referenced message, which may carry its own ref.
     */
    data class MessageRefResponse(
        @SerializedName("type") val type: Int,
        @SerializedName("message_payload") val messagePayload: MessageResponse?
    )
}
