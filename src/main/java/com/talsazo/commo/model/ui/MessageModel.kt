/*
 * Carries one message's read and self flags, optional pin data and payload, and a type that has no
 * default.
 */
package com.talsazo.commo.model.ui

import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType

data class MessageModel(
    var isRead: Boolean = true,
    var isSelf: Boolean = false,
    var pinType: Int? = null,
    var datetimePin: String? = null,
    var payload: MessagePayload? = null,
    var type: MessageType,
)
