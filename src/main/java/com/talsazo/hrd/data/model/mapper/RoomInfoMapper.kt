/*
 * Converts a room response into RoomInfoModel. The raw role and group-type values are resolved
 * through their enums' getByValue, target becomes the receiver, owner becomes the sender, and only
 * the latest message's id is kept.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.hrd.data.model.response.commo.RoomInfoResponse
import com.talsazo.hrd.data.model.ui.RoomInfoModel
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType

fun RoomInfoResponse.mapToDomain() = RoomInfoModel(
    id = id,
    actionType = ActionType.getByValue(messageGroupRole),
    messageGroupId = messageGroupId,
    messageGroupType = MessageGroupType.getByValue(messageGroupType),
    datetimeRead = datetimeRead,
    receiver = target,
    sender = owner,
    datetimeClearHistory =datetimeClearHistory,
    datetimeMuted = datetimeMuted,
    memberCount = memberCount,
    isSupported = isSupported,
    isMuted = isMuted,
    isPinned = isPinned,
    isHided = isHided,
    latestMessageId = latestMessage?.id
)
