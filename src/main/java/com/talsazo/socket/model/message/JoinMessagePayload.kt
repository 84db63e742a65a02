/*
 * Gson payload that carries the message group id as message_group_id, nullable.
 */
package com.talsazo.socket.model.message

import com.google.gson.annotations.SerializedName

data class JoinMessagePayload(
    @SerializedName("message_group_id")
    val messageGroupId: Int?

)
