/*
 * Pairs a short language name with its full, readable name.
 */
package com.talsazo.dictionary.model

data class LanguageModel(
    val shortLanguageName: String,
    val fullLanguageName: String
)
