package com.talsazo.hrd.data.model.response.success.messenger

/** A filter of the message list. */
data class Filter(
    var name: String = "",
    var params: Params? = null
) {

    /** Query values of the filter; an empty one is left out of the request. */
    data class Params(
        var type: String = "",
        var content_type_id: String = "",
        var content_id: String = "",
        var content_type_code: String = ""
    )
}
