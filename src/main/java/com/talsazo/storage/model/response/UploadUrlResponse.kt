package com.talsazo.storage.model.response

import com.google.gson.annotations.SerializedName

/** Where to post a file: the upload URL and the form fields to send with it. */
data class UploadUrlResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("fields")
    val fields: Fields
) {
    data class Fields(
        @SerializedName("key")
        val key: String
    )
}
