/*
 * Both preview flags are nullable, so null can mean the setting was never sent, which is distinct
 * from false.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class SettingResponse(
    @SerializedName("is_enabled_sticker_preview")
    val isEnabledStickerPreview: Boolean? = null,

    @SerializedName("is_enabled_gif_preview")
    val isEnabledGIFrPreview: Boolean? = null,
)
