/*
 * Gson-mapped member search in a message group; search may be null, and paging defaults to page 1,
 * limit 24.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class RoomMemberSearchRequest(
    @SerializedName("message_group_id")
    val messageGroupId: Int? = null,
    @SerializedName("limit")
    val limit: Int = 24,
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("search")
    val search: String? = null
)
