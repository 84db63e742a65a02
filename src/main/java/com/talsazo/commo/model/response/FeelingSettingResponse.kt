/*
 * Reads the setting_emoji array from a response as a list of strings.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class FeelingSettingResponse(
    @SerializedName("setting_emoji")
    val settingEmoji: List<String>
)
