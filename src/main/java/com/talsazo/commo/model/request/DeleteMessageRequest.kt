/*
 * Gson request body naming one room under the room_id key.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class DeleteMessageRequest(
    @SerializedName("room_id")
    val roomId: String?
)
