/*
 * Carries two optional preview toggles, for stickers and GIFs, each sent under its snake_case key.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class SettingRequest(
    @SerializedName("is_enabled_sticker_preview")
    val isEnabledStickerPreview: Boolean? = null,
    @SerializedName("is_enabled_gif_preview")
    val isEnabledGIFPreview: Boolean? = null,
)
