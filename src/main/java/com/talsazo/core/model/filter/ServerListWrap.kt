package com.talsazo.core.model.filter

/** A server list wrapped under results. */
data class ServerListWrap(
    var results: List<Filter>? = null
)
