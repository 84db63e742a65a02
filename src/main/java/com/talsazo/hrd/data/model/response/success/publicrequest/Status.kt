package com.talsazo.hrd.data.model.response.success.publicrequest

/** Status of a public request. */
data class Status(
    var status: Int? = null,
    var status_label: String? = null,
    var count_inquiry: Int? = null
)
