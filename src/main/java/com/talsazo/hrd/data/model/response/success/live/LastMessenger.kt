package com.talsazo.hrd.data.model.response.success.live

/** The latest messages of a live stream. */
data class LastMessenger(
    var results: ArrayList<NewMessageLite>? = null,
    var duration_end: Float = 0f
) {

    data class NewMessageLite(
        var id: Int? = null,
        var message: String? = null,
        var duration: Float? = null
    )
}
