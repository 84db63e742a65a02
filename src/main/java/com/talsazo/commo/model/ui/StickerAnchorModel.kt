/*
 * Immutable sticker anchor record with a required integer id; other fields nullable.
 */
package com.talsazo.commo.model.ui

data class StickerAnchorModel(
    val id: Int,
    val name: String?,
    val image: String?,
    val imageUrl: String?,
    val datetimeCreated: String?
)
