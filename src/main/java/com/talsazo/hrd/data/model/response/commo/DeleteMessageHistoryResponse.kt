/*
 * Gson model holding the timestamp string read from datetime_clear_history.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

data class DeleteMessageHistoryResponse(
    @SerializedName("datetime_clear_history")
    val deleteMessageHistory: String
)
