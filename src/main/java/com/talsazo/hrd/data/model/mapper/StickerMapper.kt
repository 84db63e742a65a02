/*
 * Turns sticker and sticker-anchor responses into UI models, taking the image key and url from the
 * media thumbnail. A missing media or thumbnail leaves both null.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.hrd.data.model.response.commo.StickerAnchorResponse
import com.talsazo.hrd.data.model.response.commo.StickerResponse
import com.talsazo.hrd.data.model.ui.StickerAnchorModel
import com.talsazo.hrd.data.model.ui.StickerModel

fun StickerResponse.mapToDomain(): StickerModel {
    // A null collectionId becomes 0.
    return StickerModel(
        collectionId = collectionId ?: 0,
        id = id,
        image = media?.thumbnail?.key,
        imageUrl = media?.thumbnail?.url,
        name = name
    )
}

fun StickerAnchorResponse.mapToDomain(): StickerAnchorModel {
    // A null id becomes 0.
    return StickerAnchorModel(
        id = id ?: 0,
        image = media?.thumbnail?.key,
        imageUrl = media?.thumbnail?.url,
        name = name,
        datetimeCreated = datetimeCreated
    )
}
