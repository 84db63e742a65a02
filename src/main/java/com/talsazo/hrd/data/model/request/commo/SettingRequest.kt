/*
 * Gson-mapped sticker and GIF preview toggles; both default to null, so either one can be set
 * alone.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class SettingRequest(
    @SerializedName("is_enabled_sticker_preview")
    val isEnabledStickerPreview: Boolean? = null,
    @SerializedName("is_enabled_gif_preview")
    val isEnabledGIFPreview: Boolean? = null
)
