/*
 * Maps socket room payloads, room responses and member data into the room, people, member, forward
 * and mention models. Room payloads need the current user's id to choose each side of a person
 * chat, while the other mappers copy fields across. Members go back and forth between
 * RoomMemberModel and PeopleModel by swapping names: RoomMemberModel.image holds the key and
 * imageUrl holds the URL.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.RoomMemberResponse
import com.talsazo.commo.model.response.RoomResponse
import com.talsazo.commo.model.ui.ForwardModel
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.RoomMemberModel
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.room.AccountRoomPayload
import com.talsazo.socket.model.room.RoomPayload

/**
 * When target is null, type still falls back to the Person value, but both sides become null
 * because no when branch matches.
 */
fun RoomPayload.mapToModel(userId: Int): RoomModel {
    return RoomModel(
        messageGroupId = this.messageGroupId,
        type = this.target?.type ?: MessageGroupType.Person.value,
        datetimeLatestMessage = this.lastMessage?.datetimeCreate,
        message = this.lastMessage,
        // In a person room the current user always ends up as the owner
        receiver = when (target?.type) {
            // Receiver is the other party: owner 5, target 9, userId 9 gives the owner (5); with
            // userId 5 it gives the target (9).
            MessageGroupType.Person.value -> if (this.target?.id == userId) this.owner else this.target
            MessageGroupType.Group.value, MessageGroupType.Enrollment.value, MessageGroupType.Coordinators.value -> this.target
            else -> null
        },
        sender = when (this.target?.type) {
            // Sender is the owner only when the owner's id matches userId, otherwise the target,
            // so a userId matching neither id gives the target on both sides.
            MessageGroupType.Person.value -> if (this.owner?.id == userId) this.owner else this.target
            MessageGroupType.Group.value, MessageGroupType.Enrollment.value, MessageGroupType.Coordinators.value -> this.owner
            else -> null
        },
        isPayload = true,
    )
}

/**
 * Every field is read from target, so a null target yields a PeopleModel with all these fields
 * null.
 */
fun RoomResponse.mapToPeople() = PeopleModel(
    id = target?.omId,
    name = target?.name,
    image = target?.url,
    key = target?.key,
    position = target?.positionName,
)

/**
 * The response key goes to image and url to imageUrl.
 */
fun RoomMemberResponse.mapToRoomMembers() = RoomMemberModel(
    id = this.omId,
    name = this.name,
    image = this.key,
    imageUrl = this.url,
    email = this.email,
    position = this.positionName,
    department = this.organizationName,
    phone = this.phoneNumber
)

fun RoomMemberModel.mapToPeople() = PeopleModel(
    id = this.id,
    name = this.name,
    key = this.image,
    image = this.imageUrl,
    position = this.position,
    email = this.email,
    phone = this.phone,
    department = this.department
)

/**
 * A null id becomes -1, since RoomMemberModel here always gets a non-null id.
 */
fun PeopleModel.mapToRoomMembers() = RoomMemberModel(
    id = this.id ?: -1,
    name = this.name,
    image = this.key,
    imageUrl = this.image,
    position = this.position,
    email = this.email,
    phone = this.phone,
    department = this.department
)

/**
 * Unlike the RoomResponse mapper, latestMessage is passed as is and no isMentioned flag is set.
 */
fun AccountRoomPayload.mapToModel() = RoomModel(
    id = this.id,
    messageGroupId = this.messageGroupId,
    type = this.messageGroupType,
    receiver = this.target,
    sender = this.owner,
    datetimeRead = this.datetimeRead,
    datetimeMuted = this.datetimeMuted,
    datetimeClearHistory = this.datetimeClearHistory,
    datetimeLatestMessage = this.datetimeLatestMessage,
    isPinned = this.isPinned,
    isMuted = this.isMuted,
    isHided = this.isHided,
    message = this.latestMessage,
    isSupported = this.isSupported,
)

/**
 * The latest message is converted with mapToPayload, so this result holds the same message form as
 * the socket mappers.
 */
fun RoomResponse.mapToDomain() = RoomModel(
    id = this.id,
    messageGroupId = this.messageGroupId,
    type = this.messageGroupType,
    receiver = this.target,
    sender = this.owner,
    datetimeRead = this.datetimeRead,
    datetimeMuted = this.datetimeMuted,
    datetimeClearHistory = this.datetimeClearHistory,
    datetimeLatestMessage = this.datetimeLatestMessage,
    isPinned = this.isPinned,
    isMuted = this.isMuted,
    isHided = this.isHided,
    isMentioned = this.isMentioned,
    message = this.latestMessage?.mapToPayload(),
    isSupported = this.isSupported,
)

/**
 * The target's key and url are wrapped as an ExternalPayload.Content for the image, and the raw
 * group type becomes an enum.
 */
fun RoomResponse.mapToForward() = ForwardModel(
    id = target?.omId,
    name = target?.name,
    image = ExternalPayload.Content(
        key = target?.key,
        url = target?.url
    ),
    contentType = target?.contentType,
    type = MessageGroupType.getByValue(this.messageGroupType),
    datetime = this.datetimeLatestMessage,
    messageGroupId = this.messageGroupId,
    receiver = this.target,
    sender = this.owner
)

fun RoomMemberResponse.mapToMention() = MentionModel.Profile(
    id = this.omId,
    name = this.name,
    image = this.key,
    imageUrl = this.url,
)
