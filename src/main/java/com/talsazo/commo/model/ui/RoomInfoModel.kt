/*
 * Immutable snapshot of a room for the UI, combining its message group, read, clear-history and
 * mute timestamps, the two participant payloads, the member count, the display flags and the
 * latest message id.
 */
package com.talsazo.commo.model.ui

import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType
import com.talsazo.socket.model.receiver.ReceiverPayload

/**
 * Only the first five properties lack defaults, and messageGroupType is the only one that cannot
 * be null.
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
    val latestMessageId: String? = null,
)
