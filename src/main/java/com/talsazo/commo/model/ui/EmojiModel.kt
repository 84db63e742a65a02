/*
 * Describes one emoji parsed by Gson, with each property bound to the JSON key in its
 * SerializedName annotation. The version fields are numeric Doubles, and every field except
 * skinToneSupport may be null.
 */
package com.talsazo.commo.model.ui

import com.google.gson.annotations.SerializedName

data class EmojiModel(
        @SerializedName("emoji")
        val emoji: String?,
        @SerializedName("skin_ton_support")
        val skinToneSupport: Boolean = false,
        @SerializedName("skin_tone_support_unicode_version")
        val skinToneSupportUnicodeVersion: Double? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("slug")
        val slug: String? = null,
        @SerializedName("unicode_version")
        val unicodeVersion: Double? = null,
        @SerializedName("emoji_version")
        val emojiVersion: Double? = null
) {
}
