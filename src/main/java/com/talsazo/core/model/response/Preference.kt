/*
 * Gson model that carries only whether a field is selected, read from is_selected.
 */
package com.talsazo.core.model.response

import com.google.gson.annotations.SerializedName

data class Preference (
    @SerializedName("is_selected") val isSelected: Boolean
)
