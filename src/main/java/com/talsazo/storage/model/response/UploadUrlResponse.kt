package com.talsazo.storage.model.response

import com.google.gson.annotations.SerializedName

/** Where to post a file: the upload URL and the form fields to send with it. */
data class UploadUrlResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("fields")
    val fields: Fields
) {
    /** The form's fields as they come (key, and the terms the storage signs the upload with), posted beside the file. */
    class Fields : LinkedHashMap<String, String>() {
        val key: String get() = get("key").orEmpty()
    }
}
