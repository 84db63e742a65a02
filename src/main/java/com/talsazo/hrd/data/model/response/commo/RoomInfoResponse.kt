/*
 * Describes one message group as the server returns it. Gson parses the scalar fields directly,
 * while the owner, target and latest message use payload types from the socket library.
 */
package com.talsazo.hrd.data.model.response.commo

import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses, and
 * keys missing from the JSON keep these defaults; for example, a body without message_group_type
 * gives 1.
 */
data class RoomInfoResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("message_group_role") val messageGroupRole: Int? = null,
    @SerializedName("owner_id") val ownerId: Int? = null,
    @SerializedName("target_id") val targetId: Int? = null,
    @SerializedName("message_group_id") val messageGroupId: Int? = null,
    @SerializedName("message_group_type") val messageGroupType: Int = 1,
    @SerializedName("owner") val owner: ReceiverPayload? = null,
    @SerializedName("datetime_read") val datetimeRead: String? = null,
    @SerializedName("datetime_clear_history") val datetimeClearHistory: String? = null,
    @SerializedName("datetime_latest_message") val datetimeLatestMessage: String? = null,
    @SerializedName("datetime_muted") val datetimeMuted: String? = null,
    @SerializedName("latest_message") val latestMessage: MessagePayload? = null,
    @SerializedName("target") val target: ReceiverPayload? = null,
    @SerializedName("member_count") val memberCount: Int? = null,
    @SerializedName("is_supported") val isSupported: Boolean = false,
    @SerializedName("is_muted") val isMuted: Boolean = false,
    @SerializedName("is_pinned") val isPinned: Boolean = false,
    @SerializedName("is_hided") val isHided: Boolean = false,
    @SerializedName("supported") val supported: List<Int>? = emptyList(),
)
