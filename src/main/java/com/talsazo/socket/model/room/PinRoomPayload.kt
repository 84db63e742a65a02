package com.talsazo.socket.model.room

import com.google.gson.annotations.SerializedName

/**
 * Model ping room model.
 * @ Description Model ping room model.
 */
data class PinRoomPayload(
    @SerializedName("message_group_id")
    val messageGroupId: Int?,
    @SerializedName("is_pinned")
    val isPinned: Boolean?,
    @SerializedName("seq_pinned")
    val seqPinned: Int? = null
)
