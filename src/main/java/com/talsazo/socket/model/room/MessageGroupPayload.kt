/*
 * Wraps a list of message payloads that arrive together as one socket event.
 */
package com.talsazo.socket.model.room

import com.talsazo.socket.model.BaseSocketModel
import com.talsazo.socket.model.message.MessagePayload
import com.google.gson.annotations.SerializedName

data class MessageGroupPayload(
    @SerializedName(value = "message_payloads")
    val messagePayloads: List<MessagePayload>?
) : BaseSocketModel<MessageGroupPayload> {
    /**
     * An empty list is not null; only an absent list is.
     */
    override fun isNull(): Boolean = messagePayloads == null
}
