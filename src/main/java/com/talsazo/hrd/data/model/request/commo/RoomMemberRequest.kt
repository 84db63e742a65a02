/*
 * Gson-mapped paging request for a room's members; defaults ask for page 1, limit 24, type 1.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class RoomMemberRequest(
    @SerializedName("message_group_id")
    val messageGroupId: Int? = null,
    @SerializedName("limit")
    val limit: Int = 24,
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("type")
    val type: Int = 1
)
