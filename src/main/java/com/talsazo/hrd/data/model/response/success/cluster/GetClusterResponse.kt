package com.talsazo.hrd.data.model.response.success.cluster

/** The cluster URLs of a company code. */
data class GetClusterResponse(
    var results: List<String>? = null
)
