/*
 * Holds who read a message and when: reader id, reader profile and read time from JSON.
 */
package com.talsazo.socket.model.message

import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

data class ReadPayload(
    @SerializedName("sender_id") val senderId: Int,
    @SerializedName("sender") val sender: ReceiverPayload,
    @SerializedName("datetime_read") val datetimeRead: String
)
