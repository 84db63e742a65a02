/*
 * Gson-mapped model of a chat message read from JSON, holding its group, type and status codes,
 * owner, payload, pin flag, reactions and read list. A reply or quote is carried in ref, whose
 * nested MessageResponse can itself hold another ref, so messages nest recursively.
 */
package com.talsazo.hrd.data.model.response.commo

import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

/**
 * accountReadList is the only var, so it can be replaced after parsing while every other field
 * stays fixed; isPinned is non-null and defaults to false.
 */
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
    @SerializedName("account_read_list") var accountReadList: MessageAccountsReadResponse? = null
) {
    /**
     * type is required here, while messagePayload may be null.
     */
    data class MessageRefResponse(
        @SerializedName("type") val type: Int,
        @SerializedName("message_payload") val messagePayload: MessageResponse?
    )
}
