package com.talsazo.hrd.data.model.response.base

/** A live chat socket frame: the event name and its payload as Gson parsed it. */
data class BaseSocket(
    var event: String? = null,
    var data: Any? = null
)
