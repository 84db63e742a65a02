/*
 * Gson request body for loading messages in one message group.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

/**
 * By default it asks for 24 messages, scrolling up, with no datetime.
 */
data class MessageRequest(
    @SerializedName("message_group_id")
    val messageGroupId: Int?,
    @SerializedName("limit")
    val limit: Int? = 24,
    @SerializedName("scroll")
    val scroll: String? = UP,
    @SerializedName("datetime")
    val datetime: String? = null
) {
    /**
     * Scroll direction strings; UP is the constructor default.
     */
    companion object {
        const val UP = "up"
        const val DOWN = "down"
        const val MIDDLE = "middle"
    }
}
