/*
 * Gson request body sending a non-null list of emoji strings.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class FeelingSettingRequest(
    @SerializedName("setting_emoji")
    val settingEmoji: List<String>
)
