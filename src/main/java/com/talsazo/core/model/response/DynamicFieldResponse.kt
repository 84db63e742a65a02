/*
 * Gson response for one field entry, with its code and a nested Preference that holds its
 * selection state.
 */
package com.talsazo.core.model.response

import com.google.gson.annotations.SerializedName

data class DynamicFieldResponse (
    @SerializedName("id") val id: Int,
    @SerializedName("field_code") val fieldCode: String,
    @SerializedName("preference") val preference: Preference
)
