/*
 * Gson-mapped message group id and pin_type; both fields default to null.
 */
package com.talsazo.hrd.data.model.request.commo

import com.google.gson.annotations.SerializedName

data class RoomPinRequest(
    @SerializedName("message_group_id")
    val messageGroupId: Int? = null,
    @SerializedName("pin_type")
    val pinType: Int? = null
)
