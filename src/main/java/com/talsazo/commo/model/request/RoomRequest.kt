/*
 * Gson request body for listing message groups, with optional timestamp, group-type and search
 * filters and a page size that defaults to 24.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class RoomRequest(
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("limit") val limit: Int = 24,
    @SerializedName("message_group_type") val messageGroupType: Int? = null,
    @SerializedName("search") val search: String? = null,
)
