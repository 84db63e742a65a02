/*
 * Request body carrying the chosen profile language under the key language.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class UpdateProfileLanguageRequest(
    @SerializedName("language")
    val language: String
)
