package com.talsazo.hrd.data.model.response.success.messenger

/** A filter of the message list. */
data class Filter(
    var name: String? = null,
    var params: Params? = null
) {

    data class Params(
        var type: String? = null,
        var status: String? = null
    )
}
