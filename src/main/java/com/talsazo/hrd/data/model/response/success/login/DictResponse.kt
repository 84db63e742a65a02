/*
 * Carries dictionary data parsed by Gson: the update timestamp and language as plain strings, with
 * the language list and result kept as untyped JSON objects.
 */
package com.talsazo.hrd.data.model.response.success.login

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class DictResponse(
    @SerializedName("dict_datetime_update")
    val dictDatetimeUpdate: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("language_list")
    val languageList: JsonObject? = null,
    @SerializedName("result")
    val result: JsonObject? = null,
)
