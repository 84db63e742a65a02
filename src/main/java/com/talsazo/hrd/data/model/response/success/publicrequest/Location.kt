package com.talsazo.hrd.data.model.response.success.publicrequest

/** A place of a public request. */
data class Location(
    var id: Int? = null,
    var name: String? = null,
    var continent: String? = null
)
