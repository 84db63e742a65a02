/*
 * Builds a paged query for items shared in one message group, which Gson writes with snake_case
 * keys.
 */
package com.talsazo.commo.model.request

import com.talsazo.commo.model.ui.SharedType
import com.google.gson.annotations.SerializedName

/**
 * Unless a caller overrides them, the query asks for 24 items of SharedType.Media, and datetime
 * stays null.
 */
data class SharedRequest(
    @SerializedName("message_group_id")
    val messageGroupId: Int? = null,
    @SerializedName("limit")
    val limit: Int = 24,
    @SerializedName("datetime")
    val datetime: String? = null,
    @SerializedName("type")
    val type: SharedType = SharedType.Media
)
