/*
 * Request body naming a message group, the target account ids and an integer method code,
 * serialized by Gson.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class UpdateRoomMemberRequest(
    @SerializedName("message_group_id")
    val messageGroupId: Int?,
    @SerializedName("target_ids")
    val targetIds: List<Int>,
    @SerializedName("method")
    val method: Int
)
