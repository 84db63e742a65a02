/*
 * Sticker record: collectionId is required, while id and text fields may be null.
 */
package com.talsazo.commo.model.ui

data class StickerModel(
    val id: Int?,
    val collectionId: Int,
    val name: String?,
    val image: String?,
    val imageUrl: String?
)
