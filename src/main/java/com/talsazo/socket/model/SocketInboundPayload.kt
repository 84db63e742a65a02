/*
 * Gson model for an inbound socket message. It holds message payloads, an optional initial room
 * and an owner id, read from snake_case JSON keys.
 */
package com.talsazo.socket.model

import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.room.InitialRoom
import com.google.gson.annotations.SerializedName

data class SocketInboundPayload(
    @SerializedName("message_payloads")
    val messagePayloads: List<MessagePayload>,
    @SerializedName("initial_room")
    val initialRoom: InitialRoom? = null,
    @SerializedName("owner_id")
    val ownerId: Int
)
