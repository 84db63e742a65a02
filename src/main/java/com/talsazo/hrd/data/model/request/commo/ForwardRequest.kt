/*
 * Gson request body for forwarding messages that wraps the socket module's room and payload models
 * together with the id of the sender.
 */
package com.talsazo.hrd.data.model.request.commo

import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.room.InitialRoom
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property messagePayload is singular, but the SerializedName annotation writes it as
 * message_payloads.
 */
data class ForwardRequest(
    @SerializedName("initial_room")
    val initialRoom: InitialRoom?,
    @SerializedName("message_payloads")
    val messagePayload: List<MessagePayload>?,
    @SerializedName("sender_id")
    val senderId: Int?
)
