/*
 * Gson request body that picks pinned messages in one message group, listed by their string ids.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class DeletePinMessageRequest(
    @SerializedName("message_group_id")
    val messageGroupId: Int?,
    @SerializedName("ids")
    val ids : List<String>?
)
