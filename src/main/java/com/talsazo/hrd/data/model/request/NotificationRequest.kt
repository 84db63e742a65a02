package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/** Registers this device's push token for the signed-in user. */
data class NotificationRequest(
    @SerializedName("registration_id")
    val registration_id: String,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("uid")
    val uid: Int? = null
)
