/*
 * Gson-mapped single search string, which can't be null and has no default.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class SearchRequest(
    @SerializedName("search")
    val search:String
)
