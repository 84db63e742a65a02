package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/** An approver's action on a step of a content request, with its message. */
data class PublicRequestStepRequestRequest(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("state")
    val state: Int? = null
)
