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

/**
 * The model gets the type resolved through getByValue, while the payload keeps the raw type value.
 */
internal fun MessageResponse.mapToDomain(): MessageModel {
    val type = MessageType.Companion.getByValue(type)
    val payload = this.mapToPayload()
    return MessageModel(
        payload = payload,
        type = type
    )
}

/**
 * A pinned entry always has isPin true, whatever isPinned says. A null messagePayload gives a null
 * payload, and the type is resolved from null.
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
 * A null isPin falls back to the response's isPinned. Nested ref, payload, react and read lists
 * are mapped only when present, otherwise they are null.
 */
internal fun MessageResponse.mapToPayload(isPin: Boolean? = null): MessagePayload {
    return MessagePayload(
        id = this.id,
        fid = this.fid,
        mid = this.messageGroupId,
        type = this.type,
        status = this.status,
        ref = this.ref?.mapToDomain(),
        payload = this.payload?.mapToDomain(),
        value = this.value,
        create = this.datetimeCreate,
        owner = this.owner,
        isPin = isPin ?: this.isPinned,
        react = this.react?.mapToDomain(),
        reactCount = this.reactCount?.mapToDomain(),
        accountRead = this.accountReadList?.mapToDomain()
    )
}

/**
 * The referenced message is mapped without isPin, so it keeps its own isPinned. Nested refs are
 * mapped as deep as the response goes.
 */
internal fun MessageResponse.MessageRefResponse.mapToDomain() =
    MessagePayload.MessageRefPayload(
        type = this.type,
        payload = this.messagePayload?.mapToPayload()
    )


/**
 * owner holds only omId, and the full owner object goes to ownerPayload. payload is mapped without
 * a null check.
 */
internal fun MessageTransactionResponse.mapToDomain() = MessageTransaction(
    id = this.id,
    messageGroupId = this.messageGroupId,
    refMessageId = this.refId,
    owner = this.owner?.omId,
    type = this.transactionType,
    payload = this.payload.mapToDomain(),
    create = this.datetimeCreate,
    ownerPayload = this.owner
)

internal fun MessageTransactionPayloadResponse.mapToDomain() = MessageTransactionPayload(
    type = this.type,
    reactionEmoji = this.emoji,
    accountId = this.account,
    method = this.method
)

/**
 * total is copied, not recounted from results. Results keep response order in a mutable list.
 */
internal fun MessageFeelingCountResponse.mapToDomain(): MessageFeelingCount = MessageFeelingCount(
    total = this.total,
    message = this.results.map { it.mapToDomain() }.toMutableList()
)

internal fun MessageFeelingCountResponse.MessageFeelingResponse.mapToDomain(): MessageFeelingCount.MessageFeeling =
    MessageFeelingCount.MessageFeeling(emoji = this.emoji, count = this.count)

internal fun MessageAccountsReadResponse.mapToDomain(): MessageAccountsRead {
    return MessageAccountsRead(
        total = this.total,
        results = this.results.map { it.mapToDomain() }.toMutableList()
    )
}

/**
 * omId becomes id.
 */
internal fun MessageAccountsReadResponse.MessageAccountResponse.mapToDomain(): MessageAccountsRead.MessageAccount {
    return MessageAccountsRead.MessageAccount(
        id = this.omId,
        name = this.name,
        key = this.key,
        url = this.url,
        dateTimeReadAt = this.datetimeRead
    )
}

/**
 * messagePayload, media and imageList pass through unmapped. accountList is mapped only when
 * present, and image becomes content.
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
    targetIds = this.targetIds,
    id = this.id,
    collectionId = this.collectionId,
    dateTimeCreated = this.datetimeCreated,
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
    content = image?.mapToDomain(),
    imageList = imageList
)

/**
 * length is not set here, so it takes the Content default.
 */
internal fun ExternalResponse.Content.mapToDomain() = ExternalPayload.Content(
    fileName = fileName,
    key = key,
    url = url
)

/**
 * image maps to key and imageUrl to url, and accountId becomes id.
 */
internal fun ExternalResponse.Account.mapToDomain() = ExternalPayload.Account(
    id = accountId,
    name = name,
    key = image,
    url = imageUrl,
    position = position
)
