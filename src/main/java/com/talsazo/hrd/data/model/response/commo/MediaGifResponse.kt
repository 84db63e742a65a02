/*
 * Gson model for one GIF rendition: a pixel size on top of FileResponse's fields.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy use only height and width, not the inherited
 * fields.
 */
data class MediaGifResponse(
    @SerializedName("height") val height: Int? = null,
    @SerializedName("width") val width: Int? = null,
): FileResponse()
