/*
 * Gson request body naming a message group and an integer pin type, both optional.
 */
package com.talsazo.commo.model.request

import com.google.gson.annotations.SerializedName

data class RoomPinRequest(
    @SerializedName("message_group_id") val messageGroupId: Int? = null,
    @SerializedName("pin_type") val pinType: Int? = null,
)
