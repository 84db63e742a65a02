/*
 * Gson-mapped id/value pair, the element type of visibleToList.
 */
package com.talsazo.preference.model

import com.google.gson.annotations.SerializedName

data class VisibleToList(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("value")
    var value: String? = null
)
