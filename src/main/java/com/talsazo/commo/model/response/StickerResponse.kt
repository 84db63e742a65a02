/*
 * One sticker entry read by Gson; collection_id maps to collectionId, and media wraps a
 * FileResponse.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class StickerResponse(
    @SerializedName("collection_id")
    val collectionId: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("media")
    val media: MediaResponse<FileResponse>? = null,
    @SerializedName("name")
    val name: String? = null
)
