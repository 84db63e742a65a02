/*
 * Gson model holding an optional original and thumbnail of the same media type.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class MediaResponse<MediaType : Any>(
    @SerializedName("original") val original: MediaType? = null,
    @SerializedName("thumbnail") val thumbnail: MediaType? = null
)
