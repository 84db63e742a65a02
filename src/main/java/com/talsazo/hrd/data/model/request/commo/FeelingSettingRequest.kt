/*
 * Gson request body carrying a non-null list of emoji strings under setting_emoji.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class FeelingSettingRequest(
    @SerializedName("setting_emoji")
    val settingEmoji : List<String>
)
