/*
 * Gathers the state of one chat room: message-group id and type, read, clear-history and mute
 * times, receiver and sender payloads, member count and status flags.
 */
package com.talsazo.hrd.data.model.ui

import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType
import com.talsazo.socket.model.receiver.ReceiverPayload

/**
 * The first five parameters have no defaults and must be passed, though all but messageGroupType
 * accept null; times are kept as plain strings.
 */
data class RoomInfoModel(
        val id: String?,
        val actionType: ActionType?,
        val messageGroupId: Int?,
        val messageGroupType: MessageGroupType,
        val datetimeRead: String?,
        val receiver: ReceiverPayload? = null,
        val sender: ReceiverPayload? = null,
        val datetimeClearHistory: String? = null,
        val datetimeMuted: String? = null,
        val memberCount: Int? = null,
        val isSupported: Boolean = false,
        val isMuted: Boolean = false,
        val isPinned: Boolean = false,
        val isHided: Boolean = false,
        val supported: List<Int> = emptyList(),
        val latestMessageId: String? = null
)
