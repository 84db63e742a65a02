package com.talsazo.storage.model.response

import com.google.gson.annotations.SerializedName

/** A started multipart upload: its id and one signed URL per part, in part order. */
data class MultipartUploadResponse(
    @SerializedName("upload_id")
    val uploadId: String?,
    @SerializedName("url_list")
    val urlList: List<String>?
)
