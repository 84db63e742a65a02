/*
 * Gson model for a single GIF: its title plus its original and thumbnail media.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

data class GifResponse(
    @SerializedName("media") val media: MediaResponse<MediaGifResponse>? = null,
    @SerializedName("title") val title: String? = null
)
