/*
 * Gson-mapped pair naming a message group and a message, both nullable.
 */
package com.talsazo.socket.model.message

import com.google.gson.annotations.SerializedName

data class ReadMessagePayload(
    @SerializedName("message_group_id") val messageGroupId: Int?,
    @SerializedName("message_id") val messageId: String?,
)
