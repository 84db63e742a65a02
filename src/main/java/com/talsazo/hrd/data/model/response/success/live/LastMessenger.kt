package com.talsazo.hrd.data.model.response.success.live

import com.talsazo.hrd.data.model.response.success.messenger.NewMessage

/** The latest messages of a live stream. */
data class LastMessenger(
    var results: ArrayList<NewMessage>? = null,
    var duration_end: Float = 0f
)
