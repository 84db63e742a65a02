/*
 * Reads the bundled emoji.json asset, a JSON object mapping keys to lists of EmojiModel, and tests
 * text for emoji. getEmoji returns that map and getEmojiList flattens its lists into one, with
 * each call reading and parsing the asset anew. getEmojiCount asks EmojiCompat instead, and
 * isEmoji checks a string against a list such as getEmojiList yields.
 */
package com.talsazo.commo.ui.utils

import android.content.Context
import android.text.Spannable
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import com.talsazo.commo.model.ui.EmojiModel
import com.talsazo.core.utils.extension.isNumber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object EmojiUtils {

    fun getEmoji(context: Context): Map<String, List<EmojiModel>> {
        val emojiData =
            context.assets.open("emoji.json").use {
                val buffer = ByteArray(it.available())
                it.read(buffer)
                String(buffer, Charsets.UTF_8)
            }
        val mapType = object : TypeToken<Map<String, List<EmojiModel>>>() {}.type
        val data = Gson().fromJson<Map<String, List<EmojiModel>>>(emojiData, mapType)
        // Gson yields null for an empty asset, which becomes an empty map here.
        return if (data != null) {
            data
        } else {
            emptyMap()
        }
    }

    fun getEmojiCount(charSequence: CharSequence): Int {
        var count = 0
        // EmojiCompat must already be initialized; each emoji it finds becomes an EmojiSpan, and a
        // result that is not Spannable counts as zero.
        val emojis = EmojiCompat.get().process(
            charSequence,
            0,
            charSequence.length,
            Int.MAX_VALUE,
            EmojiCompat.REPLACE_STRATEGY_ALL
        )
        if (emojis is Spannable)
            count = emojis.getSpans(0, emojis.length, EmojiSpan::class.java).size
        return count
    }

    fun getEmojiList(context: Context): List<EmojiModel> {
        val emojiData =
            context.assets.open("emoji.json").use {
                val buffer = ByteArray(it.available())
                it.read(buffer)
                String(buffer, Charsets.UTF_8)
            }
        val mapType = object : TypeToken<Map<String, List<EmojiModel>>>() {}.type
        val data = Gson().fromJson<Map<String, List<EmojiModel>>>(emojiData, mapType) ?: emptyMap()
        return data.map { it.value }.flatten()
    }

    /**
     * True only if every char is found inside some entry's emoji and is not a number according to
     * isNumber; an empty string returns true because the loop never runs.
     */
    fun String.isEmoji(list: List<EmojiModel>): Boolean {
        for (c in this) {
            val isEmoji = list.any { emojiModel ->
                emojiModel.emoji?.let { emoji ->
                    emoji.contains(c) && !c.toString().isNumber()
                } ?: false
            }
            if (!isEmoji) {
                return false
            }
        }
        return true
    }
}
