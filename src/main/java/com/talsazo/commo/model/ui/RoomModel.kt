/*
 * Holds one room's display state: latest message, receiver, sender, string timestamps and pin,
 * mute, hide and mention flags.
 */
package com.talsazo.commo.model.ui

import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.receiver.ReceiverPayload

/**
 * Message, type, receiver and sender have no defaults, so every constructor call must pass them.
 */
data class RoomModel(
    val id: String? = null,
    var message: MessagePayload?,
    val isPayload: Boolean = false,
    val messageGroupId: Int? = null,
    val type: Int,
    val receiver: ReceiverPayload?,
    val sender: ReceiverPayload?,
    var datetimeRead: String? = null,
    var datetimeMuted: String? = null,
    var datetimeClearHistory: String? = null,
    var datetimeLatestMessage: String? = null,
    var isPinned: Boolean = false,
    var isMuted: Boolean = false,
    var isHided: Boolean = false,
    var isMentioned: Boolean = false,
    val isSupported: Boolean = false,
)
