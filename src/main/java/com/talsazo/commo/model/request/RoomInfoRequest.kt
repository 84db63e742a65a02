/*
 * Gson request body with optional sender, receiver, message group, content, coordinator and
 * action-type fields, each nullable and defaulting to null, so callers set only the fields they
 * need.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class RoomInfoRequest(
    @SerializedName("sender_id") val senderId: Int? = null,
    @SerializedName("receiver_id") val receiverId: Int? = null,
    @SerializedName("message_group_id") val messageGroupId: Int? = null,
    @SerializedName("content_id") val contentId: Int? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("coordinator_id") val coordinatorId: Int? = null,
    @SerializedName("action_type") val actionType: Int? = null,
)
