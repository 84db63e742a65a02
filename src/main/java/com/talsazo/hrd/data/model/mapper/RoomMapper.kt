/*
 * Converts room data from REST responses, socket payloads and member records into the UI models
 * used for room lists, forwarding, mentions and people lists. Each function is a stateless
 * extension that copies fields, mostly by position, so argument order must match the target
 * constructor.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.hrd.data.model.response.commo.RoomMemberResponse
import com.talsazo.hrd.data.model.response.commo.RoomResponse
import com.talsazo.hrd.data.model.ui.ForwardModel
import com.talsazo.hrd.data.model.ui.MentionModel
import com.talsazo.hrd.data.model.ui.PeopleModel
import com.talsazo.hrd.data.model.ui.RoomMemberModel
import com.talsazo.hrd.data.model.ui.RoomModel
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.room.AccountRoomPayload
import com.talsazo.socket.model.room.RoomPayload

fun RoomResponse.mapToDomain(): RoomModel {
    // Arguments are positional. The third is false here and in the account payload mapper, but
    // true in the socket RoomPayload mapper.
    return RoomModel(
        id, latestMessage?.mapToPayload(), false, messageGroupId, messageGroupType, target,
        owner, datetimeRead, datetimeMuted, datetimeClearHistory, datetimeLatestMessage,
        isPinned, isMuted, isHided, isMentioned, isSupported
    )
}

fun RoomResponse.mapToForward(): ForwardModel {
    // A null target yields null id, name and content type, plus a Content holding a null key and
    // url.
    return ForwardModel(
        target?.omId,
        target?.name,
        ExternalPayload.Content(key = target?.key, url = target?.url),
        target?.contentType,
        MessageGroupType.getByValue(messageGroupType),
        datetimeLatestMessage,
        messageGroupId,
        target,
        owner
    )
}

fun RoomMemberResponse.mapToMention(): MentionModel.Profile {
    // The member's key becomes image and its url becomes imageUrl.
    return MentionModel.Profile(omId, name, image = key, imageUrl = url)
}


// In person rooms, target becomes the other party and owner the side whose id matches the given one.
fun RoomPayload.mapToModel(id: Int): RoomModel {
    // Id is left null. Type falls back to the Person value when target is absent, yet receiver and
    // sender both become null then, because their when sees a null type.
    return RoomModel(
        null,
        lastMessage,
        true,
        messageGroupId = messageGroupId,
        type = target?.type ?: MessageGroupType.Person.value,
        receiver = when (target?.type) {
            // Example: with owner id 5 and target id 9, a call with 5 gives receiver 9 and sender
            // 5. A call with 9 gives receiver 5 and sender 9.
            MessageGroupType.Person.value -> when (target?.id) {
                id -> owner
                else -> target
            }
            MessageGroupType.Group.value,
            MessageGroupType.Enrollment.value,
            MessageGroupType.Coordinators.value -> target
            else -> null
        },
        sender = when (target?.type) {
            MessageGroupType.Person.value -> when (owner?.id) {
                id -> owner
                else -> target
            }
            MessageGroupType.Group.value,
            MessageGroupType.Enrollment.value,
            MessageGroupType.Coordinators.value -> owner
            else -> null
        },
        datetimeLatestMessage = lastMessage?.datetimeCreate
    )
}

fun RoomResponse.mapToPeople(): PeopleModel {
    // Only the target's profile fields are copied, and a null target gives all-null values.
    return PeopleModel(
        target?.omId,
        target?.name,
        target?.url,
        target?.key,
        target?.positionName
    )
}

fun RoomMemberResponse.mapToRoomMembers(): RoomMemberModel {
    return RoomMemberModel(
        omId,
        name,
        positionName,
        key,
        url,
        email,
        phoneNumber,
        organizationName
    )
}

fun RoomMemberModel.mapToPeople(): PeopleModel {
    // PeopleModel takes imageUrl before image, the reverse of RoomMemberModel's key-then-url
    // order.
    return PeopleModel(
        id,
        name,
        imageUrl,
        image,
        position,
        email,
        phone,
        department
    )
}

fun PeopleModel.mapToRoomMembers(): RoomMemberModel {
    // A null id is stored as -1.
    return RoomMemberModel(
        id ?: -1,
        fullName,
        positionName,
        image,
        image_url,
        email,
        phoneNumber,
        departmentName
    )
}

fun AccountRoomPayload.mapToModel(): RoomModel {
    // Same as the RoomResponse mapping, except latestMessage is passed without conversion and
    // isMentioned is omitted, so RoomModel's default applies.
    return RoomModel(
        id,
        latestMessage,
        false,
        messageGroupId,
        messageGroupType,
        target,
        owner,
        datetimeRead,
        datetimeMuted,
        datetimeClearHistory,
        datetimeLatestMessage,
        isPinned,
        isMuted,
        isHided,
        isSupported = isSupported
    )
}
