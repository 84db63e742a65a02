/*
 * Maps GIF and GIF category responses to UI models using the media thumbnail's key, URL and size.
 * A missing media or thumbnail yields null image fields, zero width and height, and a null
 * category id becomes 0.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.GIFCategoryResponse
import com.talsazo.commo.model.response.GifResponse
import com.talsazo.commo.model.ui.GIFCategoryModel
import com.talsazo.commo.model.ui.GIFModel

internal fun GifResponse.mapToDomain() = GIFModel(
    image = this.media?.thumbnail?.key,
    imageUrl = this.media?.thumbnail?.url,
    width = this.media?.thumbnail?.width ?: 0,
    height = this.media?.thumbnail?.height ?: 0
)

internal fun GIFCategoryResponse.mapToDomain() = GIFCategoryModel(
    id = this.id ?: 0,
    name = this.name,
    image = this.media?.thumbnail?.key,
    imageUrl = this.media?.thumbnail?.url
)
