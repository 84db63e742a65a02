/*
 * Converts REST message responses into the payload types of the socket model package.
 * MessageResponse.mapToDomain resolves the type enum and builds the payload through mapToPayload.
 * mapToPayload then maps the reference, the external payload, reactions, reaction counts and read
 * lists, and each of these is mapped only when present. A referenced message goes back through
 * mapToPayload, so nesting recurses as deep as the references go. Pinned responses reuse the same
 * path with the pinned flag forced on. None of these functions keeps any state.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.ExternalResponse
import com.talsazo.commo.model.response.MessageAccountsReadResponse
import com.talsazo.commo.model.response.MessageFeelingCountResponse
import com.talsazo.commo.model.response.MessageResponse
import com.talsazo.commo.model.response.MessageTransactionPayloadResponse
import com.talsazo.commo.model.response.MessageTransactionResponse
import com.talsazo.commo.model.response.PinMessageResponse
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageAccountsRead
import com.talsazo.socket.model.message.MessageFeelingCount
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionPayload
import com.talsazo.socket.model.message.MessageType

internal fun MessageResponse.mapToDomain(): MessageModel {
    // The raw type value is resolved to the enum here, and the raw value is also kept inside the
    // payload.
    val type = MessageType.Companion.getByValue(type)
    val payload = this.mapToPayload()
    return MessageModel(
        payload = payload,
        type = type
    )
}

/**
 * The pin fields sit on the MessageModel itself. The wrapped message is mapped with isPin true, so
 * its isPinned is always true. With no messagePayload, payload is null and the type comes from
 * getByValue(null).
 */
internal fun PinMessageResponse.mapToDomain(): MessageModel {
    return MessageModel(
        pinType = pinType,
        datetimePin = datetimePin,
        payload = messagePayload?.mapToPayload(true),
        type = MessageType.Companion.getByValue(messagePayload?.type)
    )
}

/**
 * isPin overrides the response's isPinned only when it is non-null, and the default null keeps the
 * response's own flag. Any absent nested part stays null.
 */
internal fun MessageResponse.mapToPayload(isPin: Boolean? = null): MessagePayload {
    return MessagePayload(
        id = this.id,
        fid = this.fid,
        messageGroupId = this.messageGroupId,
        type = this.type,
        status = this.status,
        ref = this.ref?.mapToDomain(),
        payload = this.payload?.mapToDomain(),
        value = this.value,
        datetimeCreate = this.datetimeCreate,
        owner = this.owner,
        isPinned = isPin ?: this.isPinned,
        feeling = this.react?.mapToDomain(),
        feelingCount = this.reactCount?.mapToDomain(),
        accountReadList = this.accountReadList?.mapToDomain()
    )
}

/**
 * The referenced message is mapped without isPin, so it keeps its own pinned flag.
 */
internal fun MessageResponse.MessageRefResponse.mapToDomain() =
    MessagePayload.MessageRefPayload(
        type = this.type,
        messagePayload = this.messagePayload?.mapToPayload()
    )


/**
 * omId is taken from the owner and is null when there is no owner. payload is mapped without a
 * null check, so the response type holds it as non-null.
 */
internal fun MessageTransactionResponse.mapToDomain() = MessageTransaction(
    id = this.id,
    messageGroupId = this.messageGroupId,
    refId = this.refId,
    omId = this.owner?.omId,
    transactionType = this.transactionType,
    messageTransaction = this.payload.mapToDomain(),
    datetimeCreate = this.datetimeCreate,
    owner = this.owner
)

internal fun MessageTransactionPayloadResponse.mapToDomain() = MessageTransactionPayload(
    type = this.type,
    emoji = this.emoji,
    account = this.account,
    method = this.method
)

/**
 * results is mapped element by element into a new MutableList, and an empty results gives an empty
 * list.
 */
internal fun MessageFeelingCountResponse.mapToDomain(): MessageFeelingCount = MessageFeelingCount(
    total = this.total,
    results = this.results.map { it.mapToDomain() }.toMutableList()
)

internal fun MessageFeelingCountResponse.MessageFeelingResponse.mapToDomain(): MessageFeelingCount.MessageFeeling =
    MessageFeelingCount.MessageFeeling(emoji = this.emoji, count = this.count)

/**
 * Same shape as the reaction count mapping: total is copied and each reader is mapped into a new
 * MutableList.
 */
internal fun MessageAccountsReadResponse.mapToDomain(): MessageAccountsRead {
    return MessageAccountsRead(
        total = this.total,
        results = this.results.map { it.mapToDomain() }.toMutableList()
    )
}

/**
 * Fields are renamed: omId becomes accountId, key becomes image and url becomes imageUrl.
 */
internal fun MessageAccountsReadResponse.MessageAccountResponse.mapToDomain(): MessageAccountsRead.MessageAccount {
    return MessageAccountsRead.MessageAccount(
        accountId = this.omId,
        name = this.name,
        image = this.key,
        imageUrl = this.url,
        datetimeRead = this.datetimeRead
    )
}

/**
 * messagePayload, media and imageList pass through unmapped. accountList is mapped only when
 * present, and image is mapped to a Content.
 */
internal fun ExternalResponse.mapToDomain() = ExternalPayload(
    type = this.type,
    key = this.key,
    url = this.url,
    length = this.length,
    fileName = this.fileName,
    size = this.size,
    title = this.title,
    subTitle = this.subTitle,
    target = this.target,
    contentId = this.contentId,
    name = this.name,
    provider = this.provider,
    contentType = this.contentType,
    senderIdList = this.targetIds,
    id = this.id,
    collectionId = this.collectionId,
    datetimeCreated = this.datetimeCreated,
    method = this.method,
    pinType = this.pinType,
    datetimePin = this.datetimePin,
    messagePayload = this.messagePayload,
    sendTimestamp = this.sendTimestamp,
    unsendTimestamp = this.unsendTimestamp,
    senderType = this.senderType,
    receiverType = this.receiverType,
    accountIdList = this.accountIdList,
    accountList = this.accountList?.map { it.mapToDomain() },
    media = media,
    image = image?.mapToDomain(),
    imageList = imageList
)

/**
 * Used for the single image of an external payload; the three fields are copied as they are.
 */
internal fun ExternalResponse.Content.mapToDomain() = ExternalPayload.Content(
    fileName = fileName,
    key = key,
    url = url
)

/**
 * Copies the account field for field.
 */
internal fun ExternalResponse.Account.mapToDomain() = ExternalPayload.Account(
    accountId = accountId,
    name = name,
    image = image,
    imageUrl = imageUrl,
    position = position
)
