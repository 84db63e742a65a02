/*
 * Gson model wrapping the list of emoji strings read from setting_emoji.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

data class FeelingSettingResponse(
    @SerializedName("setting_emoji")
    val settingEmoji: List<String>,
)
