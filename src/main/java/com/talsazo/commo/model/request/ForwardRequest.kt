/*
 * Gson request body bundling an initial room, message payloads and a sender id, all nullable.
 */
package com.talsazo.commo.model.request

import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.room.InitialRoom
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin field is messagePayload, but its JSON key is message_payloads.
 */
data class ForwardRequest(
    @SerializedName("initial_room")
    val initialRoom: InitialRoom?,
    @SerializedName("message_payloads")
    val messagePayload: List<MessagePayload>?,
    @SerializedName("sender_id")
    val senderId: Int?
)
