/*
 * Gson request body holding a single search string, which cannot be null.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class SearchRequest(
    @SerializedName("search") val search: String,
)
