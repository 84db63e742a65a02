/*
 * Converts a room info response into RoomInfoModel for the UI.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.RoomInfoResponse
import com.talsazo.commo.model.ui.RoomInfoModel
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType

/**
 * Raw role and group type values become enums through getByValue; target becomes receiver and
 * owner becomes sender; latestMessageId is null when the response has no latest message.
 */
fun RoomInfoResponse.mapToDomain() = RoomInfoModel(
    id = id,
    actionType = ActionType.getByValue(messageGroupRole),
    messageGroupId = messageGroupId,
    messageGroupType = MessageGroupType.getByValue(messageGroupType),
    datetimeRead = datetimeRead,
    receiver = target,
    sender = owner,
    datetimeClearHistory = datetimeClearHistory,
    datetimeMuted = datetimeMuted,
    memberCount = memberCount,
    isSupported = isSupported,
    isMuted = isMuted,
    isPinned = isPinned,
    isHided = isHided,
    latestMessageId = latestMessage?.id
)
