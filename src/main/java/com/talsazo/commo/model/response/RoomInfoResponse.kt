/*
 * Carries one chat room's details decoded from JSON by Gson, with @SerializedName mapping
 * snake_case keys to properties. Owner, target and latest message reuse the socket payload types,
 * while the read, clear-history, latest-message and mute times stay raw strings.
 */
package com.talsazo.commo.model.response

import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can call it,
 * which leaves messageGroupType at 1, the flags false and supported empty when their keys are
 * absent.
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
    @SerializedName("supported") val supported: List<Int>? = emptyList()
)
