/*
 * Maps sticker and sticker anchor responses to UI models, taking image key and URL from the media
 * thumbnail.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.StickerAnchorResponse
import com.talsazo.commo.model.response.StickerResponse
import com.talsazo.commo.model.ui.StickerAnchorModel
import com.talsazo.commo.model.ui.StickerModel

/**
 * A missing collection id becomes 0; without a thumbnail both image fields are null.
 */
fun StickerResponse.mapToDomain() = StickerModel(
    collectionId = collectionId ?: 0,
    id = id,
    image = media?.thumbnail?.key,
    imageUrl = media?.thumbnail?.url,
    name = name
)

/**
 * A missing anchor id also becomes 0.
 */
fun StickerAnchorResponse.mapToDomain() = StickerAnchorModel(
    id = this.id ?: 0,
    image = this.media?.thumbnail?.key,
    imageUrl = this.media?.thumbnail?.url,
    name = this.name,
    datetimeCreated = this.datetimeCreated
)
