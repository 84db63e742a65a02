/*
 * Groups several pin payloads sent by one sender into one event.
 */
package com.talsazo.socket.model.room

import com.google.gson.annotations.SerializedName

data class MultiplePinRoomPayload(
    @SerializedName(value = "sender_id")
    val senderId: Int?,

    @SerializedName(value = "pin_payload")
    val pinPayload: List<PinRoomPayload>?,
)
