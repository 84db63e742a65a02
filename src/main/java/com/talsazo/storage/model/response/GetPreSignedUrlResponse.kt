/*
 * Signed download URLs for stored files.
 */
package com.talsazo.storage.model.response

import com.google.gson.annotations.SerializedName

/** Signed download URLs of stored files. */
data class GetPreSignedUrlResponse(
    @SerializedName("results")
    val results: List<ImageResponse> = emptyList()
) {
    /**
     * One file: the storage path it is stored under and its signed URL. Either may be null.
     */
    data class ImageResponse(
        @SerializedName("url")
        val url: String?,
        @SerializedName("file_path")
        val filePath: String?
    )
}
