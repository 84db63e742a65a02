/*
 * Holds one chat room entry for the UI: its latest message payload, sender and receiver, plus
 * per-room timestamps and pinned, muted, hidden and mentioned flags.
 */
package com.talsazo.hrd.data.model.ui

import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.receiver.ReceiverPayload

/**
 * Only message, the datetime fields and the four flags are var, so they can change on an existing
 * instance, which also changes its equals and hashCode results.
 */
data class RoomModel(
    val id: String? = null,
    var message: MessagePayload?,

    val isPayload: Boolean = false,

    val messageGroupId: Int? = null,

    val type: Int,
    val receiver: ReceiverPayload?,
    val sender: ReceiverPayload?,

    // mutated
    var datetimeRead: String? = null,
    var datetimeMuted: String? = null,
    var datetimeClearHistory: String? = null,
    var datetimeLatestMessage: String? = null,

    var isPinned: Boolean = false,
    var isMuted: Boolean = false,
    var isHided: Boolean = false,
    var isMentioned: Boolean = false,

    val isSupported: Boolean = false
)
