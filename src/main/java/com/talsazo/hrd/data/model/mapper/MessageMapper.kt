/*
 * Turns message responses into the socket-layer message models. mapToPayload does the core work:
 * it copies the message fields and calls the nested mappers below for the reference, the
 * attachment payload, reactions and read receipts. Each nested object is mapped only when it is
 * present, otherwise the result holds null. Pinned messages go through the same path but are
 * marked as pinned.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.commo.model.response.ExternalResponse
import com.talsazo.hrd.data.model.response.commo.MessageAccountsReadResponse
import com.talsazo.hrd.data.model.response.commo.MessageFeelingCountResponse
import com.talsazo.hrd.data.model.response.commo.MessageResponse
import com.talsazo.hrd.data.model.response.commo.MessageTransactionPayloadResponse
import com.talsazo.hrd.data.model.response.commo.MessageTransactionResponse
import com.talsazo.hrd.data.model.response.commo.PinMessageResponse
import com.talsazo.hrd.data.model.ui.MessageModel
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageAccountsRead
import com.talsazo.socket.model.message.MessageFeelingCount
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionPayload
import com.talsazo.socket.model.message.MessageType

/**
 * The enum type comes from the raw type value. The payload is built with no pin override, so
 * isPinned keeps the response value.
 */
fun MessageResponse.mapToDomain(): MessageModel {
    return MessageModel(
        payload = mapToPayload(),
        type = MessageType.getByValue(this.type)
    )
}

/**
 * isPinned1 replaces the response isPinned only when it is not null. The default of null leaves
 * the response value in place.
 */
fun MessageResponse.mapToPayload(isPinned1: Boolean? = null): MessagePayload {
    return MessagePayload(
        id = this.id,
        fid = this.fid,
        messageGroupId = this.messageGroupId,
        type = this.type,
        status = this.status,
        ref = this.ref?.mapToDomain(),
        payload = payload?.mapToDomain(),
        value = this.value,
        datetimeCreate = this.datetimeCreate,
        owner = this.owner,
        isPinned = isPinned1 ?: this.isPinned,
        feeling = this.react?.mapToDomain(),
        feelingCount = this.reactCount?.mapToDomain(),
        accountReadList = this.accountReadList?.mapToDomain()
    )
}

/**
 * The referenced message is mapped with mapToPayload, which maps that message's own ref in turn. A
 * chain of references is therefore mapped as deep as the response nests it.
 */
fun MessageResponse.MessageRefResponse.mapToDomain() = MessagePayload.MessageRefPayload(
    type = type,
    messagePayload = this.messagePayload?.mapToPayload()
)

/**
 * isPinned1 is set to true, so the mapped payload reads as pinned whatever the response says.
 */
fun PinMessageResponse.mapToDomain(): MessageModel {
    return MessageModel(
        pinType = pinType,
        datetimePin = datetimePin,
        type = MessageType.getByValue(messagePayload?.type),
        payload = messagePayload?.mapToPayload(isPinned1 = true)
    )
}


/**
 * omId is read from owner and is null when owner is null. payload is mapped without a null check,
 * and the shown code always returns a built object.
 */
fun MessageTransactionResponse.mapToDomain(): MessageTransaction? {
    return MessageTransaction(
        id = id,
        messageGroupId = messageGroupId,
        refId = refId,
        omId = owner?.omId,
        transactionType = transactionType,
        messageTransaction = payload.mapToDomain(),
        datetimeCreate = datetimeCreate,
        owner = owner
    )
}


fun MessageTransactionPayloadResponse.mapToDomain(): MessageTransactionPayload {
    return MessageTransactionPayload(
        type = type,
        emoji = emoji,
        account = account,
        method = method
    )
}

/**
 * total is copied as given and is not recomputed from the list size. results keep their order in a
 * new mutable list.
 */
fun MessageFeelingCountResponse.mapToDomain(): MessageFeelingCount {
    return MessageFeelingCount(
        total = total,
        results = results.map { it.mapToDomain() }.toMutableList()
    )
}

fun MessageFeelingCountResponse.MessageFeelingResponse.mapToDomain() = MessageFeelingCount.MessageFeeling(
    emoji = emoji,
    count = count
)


/**
 * Each read account is mapped one by one, in order. total is copied unchanged rather than counted.
 */
fun MessageAccountsReadResponse.mapToDomain(): MessageAccountsRead {
    return MessageAccountsRead(
        total = total,
        results = results.map { it.mapToDomain() }.toMutableList()
    )
}

/**
 * The socket field names differ: omId becomes accountId, key becomes image and url becomes
 * imageUrl.
 */
fun MessageAccountsReadResponse.MessageAccountResponse.mapToDomain() = MessageAccountsRead.MessageAccount(
    accountId = omId,
    name = name,
    image = key,
    imageUrl = url,
    datetimeRead = datetimeRead
)


/**
 * Most fields copy across under the same name, and targetIds becomes senderIdList. Only
 * accountList and image go through the nested mappers here. messagePayload, media and imageList
 * are passed on as they are.
 */
fun ExternalResponse.mapToDomain(): ExternalPayload {
    return ExternalPayload(
        type = type,
        key = key,
        url = url,
        length = length,
        fileName = fileName,
        size = size,
        title = title,
        subTitle = subTitle,
        target = target,
        contentId = contentId,
        name = name,
        provider = provider,
        contentType = contentType,
        senderIdList = targetIds,
        id = id,
        collectionId = collectionId,
        datetimeCreated = datetimeCreated,
        method = method,
        pinType = pinType,
        datetimePin = datetimePin,
        messagePayload = messagePayload,
        sendTimestamp = sendTimestamp,
        unsendTimestamp = unsendTimestamp,
        senderType = senderType,
        receiverType = receiverType,
        accountIdList = accountIdList,
        accountList = accountList?.map { it.mapToDomain() },
        media = media,
        image = image?.mapToDomain(),
        imageList = imageList
    )
}

/**
 * fileName, key and url are copied under the same names.
 */
fun ExternalResponse.Content.mapToDomain() = ExternalPayload.Content(
    fileName = fileName,
    key = key,
    url = url
)

/**
 * A plain field-for-field copy, with no defaults.
 */
fun ExternalResponse.Account.mapToDomain() = ExternalPayload.Account(
    accountId = accountId,
    name = name,
    image = image,
    imageUrl = imageUrl,
    position = position
)
