package com.talsazo.storage.model.request

import com.google.gson.annotations.SerializedName

/** Completes a multipart upload with the ETag of each uploaded part. */
data class MultipartCompleteRequest(
    @SerializedName("upload_id")
    val uploadId: String?,
    @SerializedName("parts")
    val parts: List<PartData>,
    @SerializedName("file_path")
    val filePath: String? = null
) {
    data class PartData(
        @SerializedName("ETag")
        val eTag: String?,
        @SerializedName("PartNumber")
        val partNumber: Int
    )
}
