/*
 * Maps the JSON key datetime_clear_history to deleteMessageHistory, kept as a raw string.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class DeleteMessageHistoryResponse(
    @SerializedName("datetime_clear_history")
    val deleteMessageHistory: String
)
