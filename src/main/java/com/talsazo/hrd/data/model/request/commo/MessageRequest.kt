/*
 * Gson request body for paging the messages of one group, with a default of 24 messages and a
 * scroll direction of up.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class MessageRequest(
    @SerializedName("message_group_id")
    val messageGroupId: Int?,
    @SerializedName("limit")
    val limit: Int? = 24,
    @SerializedName("scroll")
    val scroll: String? = "up",
    @SerializedName("datetime")
    val datetime: String? = null
) {
    /**
     * Scroll values the callers can pass; UP matches the default of the scroll field.
     */
    companion object{
        const val UP = "up"
        const val DOWN = "down"
        const val MIDDLE = "middle"
    }
}
