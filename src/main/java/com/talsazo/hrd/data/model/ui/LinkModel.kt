/*
 * Gson maps the keys link, select and word, each optional and defaulting to null when absent.
 */
package com.talsazo.hrd.data.model.ui

import com.google.gson.annotations.SerializedName

data class LinkModel(@SerializedName("link") val link: String? = null,
                     @SerializedName("select") val select: String? = null,
                     @SerializedName("word") val word: String? = null)
