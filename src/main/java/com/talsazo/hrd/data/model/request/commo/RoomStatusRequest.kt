/*
 * Gson-mapped nullable owner, group and type ids; none has a default, so every caller must pass
 * all three.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class RoomStatusRequest(
    @SerializedName("owner_id")
    val ownerId: Int?,
    @SerializedName("message_group_id")
    val messageGroupId: Int?,
    @SerializedName("type")
    val type: Int?
)
