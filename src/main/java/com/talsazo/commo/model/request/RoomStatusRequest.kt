/*
 * Gson request body with owner, message group and type fields; none has a default, so each must be
 * passed, though null is allowed.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class RoomStatusRequest (
    @SerializedName("owner_id") val ownerId: Int?,
    @SerializedName("message_group_id") val messageGroupId: Int?,
    @SerializedName("type") val type: Int?,
)
