package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/** A chat message, as a reply to the message id in reply when that is set. */
data class LiveMessengerRequest(
    @SerializedName("reply")
    val reply: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("image")
    val image: String?
)
