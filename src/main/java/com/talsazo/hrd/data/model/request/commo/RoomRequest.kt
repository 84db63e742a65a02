/*
 * Gson-mapped room list query that carries a timestamp string instead of a page number; limit
 * defaults to 24, the other fields to null.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class RoomRequest(
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("limit")
    val limit: Int = 24,
    @SerializedName("message_group_type")
    val messageGroupType: Int? = null,
    @SerializedName("search")
    val search: String? = null
)
