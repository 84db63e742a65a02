/*
 * Gson-mapped record of one chat room from an account's view: sender, receiver and message group
 * ids, owner and target participants, mute, pin and hide flags, raw timestamp strings and the
 * latest message.
 */
package com.talsazo.socket.model.room

import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; JSON lacking a
 * key keeps the null, false or group type 1 default, and times stay unparsed strings.
 */
data class AccountRoomPayload(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("sender_id")
    val senderId: Int? = null,
    @SerializedName("receiver_id")
    val receiverId: Int? = null,
    @SerializedName("message_group_id")
    val messageGroupId: Int? = null,
    @SerializedName("message_group_type")
    val messageGroupType: Int = 1,
    @SerializedName("owner")
    val owner: ReceiverPayload? = null,
    @SerializedName("target")
    val target: ReceiverPayload? = null,
    @SerializedName("is_muted")
    val isMuted: Boolean = false,
    @SerializedName("is_pinned")
    val isPinned: Boolean = false,
    @SerializedName("is_hided")
    val isHided: Boolean = false,
    @SerializedName("datetime_muted")
    val datetimeMuted: String? = null,
    @SerializedName("datetime_read")
    val datetimeRead: String? = null,
    @SerializedName("datetime_clear_history")
    val datetimeClearHistory: String? = null,
    @SerializedName("datetime_latest_message")
    val datetimeLatestMessage: String? = null,
    @SerializedName("latest_message")
    val latestMessage: MessagePayload? = null,
    @SerializedName("is_supported")
    val isSupported: Boolean = false,
)
