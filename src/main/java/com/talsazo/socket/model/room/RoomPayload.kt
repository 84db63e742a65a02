/*
 * Gson-mapped room summary pairing a message group id with its latest message and the target and
 * owner participants, validated through isNull.
 */
package com.talsazo.socket.model.room

import com.talsazo.socket.model.BaseSocketModel
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

/**
 * name: RoomPayload
 * description: Class model RoomPayload
 *
 */
data class RoomPayload(
    @SerializedName("message_group_id")
    val messageGroupId: Int?,
    @SerializedName("latest_message")
    val lastMessage: MessagePayload?,
    @SerializedName("target")
    val target: ReceiverPayload?,
    @SerializedName("owner")
    val owner: ReceiverPayload?,
) : BaseSocketModel<SessionPayload> {
    override fun isNull(): Boolean {
        // A room lacking lastMessage still passes, but any missing id, target or owner marks it
        // null.
        return messageGroupId == null || target == null || owner == null
    }
}
