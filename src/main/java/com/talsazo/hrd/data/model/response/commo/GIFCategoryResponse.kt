/*
 * Gson model for a GIF category: its name, creation time and original/thumbnail GIF media.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

data class GIFCategoryResponse(
    @SerializedName("datetime_created") val datetimeCreated: String? = null,
    @SerializedName("key") val id: Int? = null,
    @SerializedName("media") val media: MediaResponse<MediaGifResponse>? = null,
    @SerializedName("name") val name: String? = null,
)
