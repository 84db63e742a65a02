/*
 * Carries two optional preview settings for stickers and GIFs; each is null when its key is
 * missing or null.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

data class SettingResponse(
    @SerializedName("is_enabled_sticker_preview") val isEnabledStickerPreview: Boolean? = null,
    @SerializedName("is_enabled_gif_preview") val isEnabledGIFrPreview: Boolean? = null
)
