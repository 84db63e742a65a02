/*
 * Describes one chat room as Gson maps it from JSON. It holds the owner and target ids with their
 * ReceiverPayload details, the message group id and type, per-room flags, raw timestamp strings
 * and the latest MessageResponse.
 */
package com.talsazo.hrd.data.model.response.commo

import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor. Gson then fills missing
 * keys with these defaults, for example messageGroupType 1, instead of zero or null.
 */
data class RoomResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("owner_id") val ownerId: Int? = null,
    @SerializedName("target_id") val targetId: Int? = null,
    @SerializedName("message_group_id") val messageGroupId: Int? = null,
    @SerializedName("message_group_type") val messageGroupType: Int = 1,
    @SerializedName("owner") val owner: ReceiverPayload? = null,
    @SerializedName("target") val target: ReceiverPayload? = null,
    @SerializedName("is_muted") val isMuted: Boolean = false,
    @SerializedName("is_pinned") val isPinned: Boolean = false,
    @SerializedName("is_hided") val isHided: Boolean = false,
    @SerializedName("is_mentioned") val isMentioned: Boolean = false,
    @SerializedName("datetime_muted") val datetimeMuted: String? = null,
    @SerializedName("datetime_read") val datetimeRead: String? = null,
    @SerializedName("datetime_clear_history") val datetimeClearHistory: String? = null,
    @SerializedName("datetime_latest_message") val datetimeLatestMessage: String? = null,
    @SerializedName("latest_message") val latestMessage: MessageResponse? = null,
    @SerializedName("is_supported") val isSupported: Boolean = false
)
