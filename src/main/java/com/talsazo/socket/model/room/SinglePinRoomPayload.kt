package com.talsazo.socket.model.room

import com.google.gson.annotations.SerializedName

/**
 * @ Description Model ping room model.
 */
data class SinglePinRoomPayload(
    @SerializedName("sender_id")
    val senderId: Int?,
    @SerializedName("pin_payload")
    val pinPayload: PinRoomPayload?
)
