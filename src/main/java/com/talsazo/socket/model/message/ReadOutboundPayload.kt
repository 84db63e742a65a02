/*
 * Describes a read receipt for a message group, mapped to snake_case JSON keys through Gson.
 */
package com.talsazo.socket.model.message

import com.talsazo.socket.model.BaseSocketModel
import com.google.gson.annotations.SerializedName

data class ReadOutboundPayload(
    @SerializedName("latest_read_message_id") val latestReadMessageId: String? = null,
    @SerializedName("message_group_id") val messageGroupId: Int?,
    @SerializedName("read_payload") val readPayload: ReadPayload?,
    ) : BaseSocketModel<ReadOutboundPayload> {
    override fun isNull(): Boolean {
        // Only the group id and read details are required; latestReadMessageId may stay null.
        return messageGroupId == null || readPayload == null
    }
}
