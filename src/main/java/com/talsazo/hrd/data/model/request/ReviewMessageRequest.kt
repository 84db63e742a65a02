package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/** A review of a content: its score and text. */
data class ReviewMessageRequest(
    @SerializedName("score")
    val score: Int,
    @SerializedName("message")
    val message: String
)
