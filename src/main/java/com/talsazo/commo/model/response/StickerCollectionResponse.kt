/*
 * Pairs the collections and stickers JSON arrays; each defaults to an empty list if not passed.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class StickerCollectionResponse(
    @SerializedName("collections")
    val collection: List<StickerAnchorResponse> = emptyList(),
    @SerializedName("stickers")
    val sticker: List<StickerResponse> = emptyList()
)
