/*
 * Maps one JSON object onto a Gson data class, with each @SerializedName annotation tying a Kotlin
 * property to its snake_case key. The outer class carries plain values, lists of ids, the imported
 * receiver, message and media payloads, and the two nested types below. Only senderType and
 * receiverType are var, so code that receives a parsed instance can set them afterwards, while
 * every other property is fixed once built.
 */
package com.talsazo.commo.model.response

import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

/**
 * The integer type is the one argument Kotlin callers must always pass. Every other property is
 * nullable with a null default, so an instance built with only a type has every other field null.
 */
data class ExternalResponse(
    @SerializedName("type") val type: Int,
    @SerializedName("key") val key: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("length") val length: Double? = null,
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("size") val size: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("sub_title") val subTitle: String? = null,
    @SerializedName("target") val target: ReceiverPayload? = null,
    @SerializedName("content_id") val contentId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("target_ids") val targetIds: List<Int>? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("collection_id") val collectionId: Int? = null,
    @SerializedName("datetime_created") val datetimeCreated: String? = null,
    @SerializedName("method") val method: Int? = null,
    @SerializedName("pin_type") val pinType: Int? = null,
    @SerializedName("datetime_pin") val datetimePin: String? = null,
    @SerializedName("message_payload") val messagePayload: MessagePayload? = null,
    @SerializedName("send_timestamp") val sendTimestamp: String? = null,
    @SerializedName("unsend_timestamp") val unsendTimestamp: String? = null,
    @SerializedName("sender_type") var senderType: Int? = null,
    @SerializedName("receiver_type") var receiverType: Int? = null,
    @SerializedName("account_id_list") val accountIdList: List<Int>? = null,
    @SerializedName("account_list") val accountList: List<Account>? = null,
    @SerializedName("media") val media: ExternalPayload.MediaResponse? = null,
    @SerializedName("image") val image: Content? = null,
    @SerializedName("image_list") val imageList: List<ExternalPayload.MediaListResponse>? = null
) {
    // Each entry of account_list uses this shape, where accountId is the one argument without a
    // default and image and imageUrl come from separate keys.
    data class Account(
        @SerializedName("account_id") val accountId: Int,
        @SerializedName("name") val name: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("position") val position: String? = null
    )

    // The outer image key holds this object, which has a file name, key and url that are each
    // nullable.
    data class Content(
        @SerializedName("file_name") val fileName: String? = null,
        @SerializedName("key") val key: String? = null,
        @SerializedName("url") val url: String? = null
    )
}
