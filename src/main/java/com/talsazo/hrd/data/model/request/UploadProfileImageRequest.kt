package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/** The profile picture, base64-encoded. */
data class UploadProfileImageRequest(
    @SerializedName("image")
    val image: String
)
