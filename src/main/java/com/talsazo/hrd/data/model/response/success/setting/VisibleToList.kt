/*
 * Gson fills this id and value pair, both nullable strings defaulting to null.
 */
package com.talsazo.hrd.data.model.response.success.setting

import com.google.gson.annotations.SerializedName

data class VisibleToList(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("value")
    var value: String? = null,
)
