package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.StickerAnchorResponse
import com.talsazo.commo.model.response.StickerResponse
import com.talsazo.commo.model.ui.StickerAnchorModel
import com.talsazo.commo.model.ui.StickerModel

/**
 * A missing collectionId becomes 0.
 */
fun StickerResponse.mapToDomain() = StickerModel(
    collectionId = collectionId ?: 0,
    id = id,
    key = media?.thumbnail?.key,
    thumbnail = media?.thumbnail?.url,
    name = name
)

/**
 * The anchor's own id is used as the collectionId, and 0 when it is null.
 */
fun StickerAnchorResponse.mapToDomain() = StickerAnchorModel(
    collectionId = this.id ?: 0,
    key = this.media?.thumbnail?.key,
    thumbnail = this.media?.thumbnail?.url,
    name = this.name,
    datetimeCreated = this.datetimeCreated
)
