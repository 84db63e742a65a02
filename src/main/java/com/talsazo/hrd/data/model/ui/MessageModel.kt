/*
 * Holds one message for display: its payload, socket message type, read and own-message flags, and
 * pin details.
 */
package com.talsazo.hrd.data.model.ui

import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType

/**
 * Only type must be given; isRead defaults to true and isSelf to false.
 */
data class MessageModel(
    var isRead: Boolean = true,
    var isSelf: Boolean = false,
    var pinType: Int? = null,
    var datetimePin: String? = null,
    var payload: MessagePayload? = null,
    var type: MessageType
)
