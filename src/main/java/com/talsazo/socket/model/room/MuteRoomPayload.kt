/*
 * Carries a sender's mute state for one message group.
 */
package com.talsazo.socket.model.room

import com.google.gson.annotations.SerializedName

data class MuteRoomPayload(
    @SerializedName(value = "sender_id")
    val senderId: Int?,

    @SerializedName(value = "message_group_id")
    val messageGroupId: Int?,

    @SerializedName(value = "is_muted")
    val isMuted: Boolean?,

    @SerializedName(value = "mute_type")
    val muteType: Int? = null,

    @SerializedName(value = "mute_hours")
    val muteHours: Int? = null
)
