package com.talsazo.hrd.data.model.response.success.explore

/** An explore section with its contents. */
data class Explore(
    var app: String? = null,
    var date: String? = null,
    var result: ArrayList<Content>? = null
) {

    data class Content(
        var id: Int? = null,
        var name: String? = null,
        var image: String? = null,
        var content_type: String? = null
    )
}
