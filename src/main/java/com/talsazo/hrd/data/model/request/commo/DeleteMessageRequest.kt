/*
 * Gson request body that names one room by id under room_id.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class DeleteMessageRequest(
    @SerializedName("room_id")
    val roomId: String?
)
