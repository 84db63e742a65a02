package com.talsazo.hrd.data.model.mapper

import com.talsazo.hrd.data.model.response.commo.GIFCategoryResponse
import com.talsazo.hrd.data.model.response.commo.GifResponse
import com.talsazo.hrd.data.model.ui.GIFCategoryModel
import com.talsazo.hrd.data.model.ui.GIFModel

/**
 * Every value comes from the thumbnail, and its key becomes image. A missing thumbnail gives 0 for
 * the size.
 */
fun GifResponse.mapToDomain() = GIFModel(
    imageUrl = media?.thumbnail?.url,
    image = media?.thumbnail?.key,
    height = media?.thumbnail?.height ?: 0,
    width = media?.thumbnail?.width ?: 0
)


/**
 * A missing id becomes 0.
 */
fun GIFCategoryResponse.mapToDomain() = GIFCategoryModel(
    id = id ?: 0,
    name = name,
    imageUrl = media?.thumbnail?.url,
    image = media?.thumbnail?.key,
)
