package com.talsazo.hrd.data.model.response.success.cluster

/** The server cluster of a company code. */
data class GetClusterResponse(
    var code: String? = null,
    var url: String? = null,
    var name: String? = null,
    var results: List<String>? = null
)
