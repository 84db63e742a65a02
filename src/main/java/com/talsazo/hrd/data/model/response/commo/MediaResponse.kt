/*
 * Generic Gson pair of original and thumbnail media. The GIF models use MediaGifResponse as
 * MediaType.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

data class MediaResponse<MediaType>(
    @SerializedName("original") val original:  MediaType? = null,
    @SerializedName("thumbnail") val thumbnail:  MediaType? = null
)
