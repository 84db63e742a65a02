/*
 * Gson-mapped socket payload describing a pinned message inside a message group.
 */
package com.talsazo.socket.model.room

import com.google.gson.annotations.SerializedName

/**
 * Only ownerId and method are non-nullable here; the rest may arrive absent.
 */
data class PinMessagePayload(
    @SerializedName("message_group_id")
    val messageGroupId: Int?,
    @SerializedName("message_id")
    val messageId: String?,
    @SerializedName("owner_id")
    val ownerId: Int,
    @SerializedName("pin_type")
    val pinType: Int?,
    @SerializedName("method")
    val method: Int
)
