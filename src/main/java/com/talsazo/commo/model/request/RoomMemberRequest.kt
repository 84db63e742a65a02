/*
 * Paged Gson request body for the members of one message group.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

/**
 * When built without arguments, it sends limit 24, page 1 and type 1.
 */
data class RoomMemberRequest(
    @SerializedName("message_group_id") val messageGroupId: Int? = null,
    @SerializedName("limit") val limit: Int = 24,
    @SerializedName("page") val page: Int = 1,
    @SerializedName("type") val type: Int = 1
)
