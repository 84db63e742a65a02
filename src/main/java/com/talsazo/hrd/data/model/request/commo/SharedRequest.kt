/*
 * Gson-mapped query for shared content of a message group with an optional datetime string;
 * defaults are limit 24 and SharedType.Media.
 */
package com.talsazo.hrd.data.model.request.commo

import com.talsazo.hrd.data.model.ui.SharedType
import com.google.gson.annotations.SerializedName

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
