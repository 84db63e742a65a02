/*
 * Gson model for a chat notification payload, holding an optional count and a notification list
 * that starts empty.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ChatNotificationResponse(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("notification")
    var notification: ArrayList<chatNoti> = arrayListOf()
) {
}
