/*
 * Describes one GIF as a title plus media typed with MediaGifResponse, both nullable.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class GifResponse(
    @SerializedName("media")
    val media: MediaResponse<MediaGifResponse>? = null,
    @SerializedName("title")
    val title: String? = null
)
