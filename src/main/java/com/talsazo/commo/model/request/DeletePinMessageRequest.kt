/*
 * Gson body pairing a message group id with a list of string ids.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class DeletePinMessageRequest(
    @SerializedName("message_group_id")
    val messageGroupId: Int?,
    @SerializedName("ids")
    val ids: List<String>?
)
