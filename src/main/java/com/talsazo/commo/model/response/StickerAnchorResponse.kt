/*
 * Holds one sticker collection entry as Gson reads it; every field is nullable and defaults to
 * null.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class StickerAnchorResponse(
    @SerializedName("datetime_created")
    val datetimeCreated: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("media")
    val media: MediaResponse<FileResponse>? = null,
    @SerializedName("name")
    val name: String? = null,
)
