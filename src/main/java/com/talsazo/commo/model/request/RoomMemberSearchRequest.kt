/*
 * Gson request body for a paged, text-filtered member search in one message group.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

/**
 * The defaults ask for page 1 with 24 entries.
 */
data class RoomMemberSearchRequest(
    @SerializedName("message_group_id") val messageGroupId: Int? = null,
    @SerializedName("limit") val limit: Int = 24,
    @SerializedName("page") val page: Int = 1,
    @SerializedName("search") val search: String? = null,
)
