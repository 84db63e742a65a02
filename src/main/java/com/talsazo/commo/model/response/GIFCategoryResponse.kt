/*
 * Describes a GIF category with its creation time, id, name and a media entry typed with GIF
 * dimensions.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

/**
 * The id property is filled from the JSON key named key, not from an id key.
 */
data class GIFCategoryResponse(
    @SerializedName("datetime_created")
    val datetimeCreated: String? = null,
    @SerializedName("key")
    val id: Int? = null,
    @SerializedName("media")
    val media: MediaResponse<MediaGifResponse>? = null,
    @SerializedName("name")
    val name: String? = null
)
