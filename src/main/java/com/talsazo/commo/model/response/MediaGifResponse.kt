/*
 * Adds height and width to the file fields inherited from FileResponse.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson also fills superclass fields, so file_name, key and url come from this object.
 */
data class MediaGifResponse(
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("width")
    val width: Int? = null
) : FileResponse()
