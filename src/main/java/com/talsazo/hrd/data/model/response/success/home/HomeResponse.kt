package com.talsazo.hrd.data.model.response.success.home

/** The home feed sections. */
data class HomeResponse(
    var results: ArrayList<Any>? = null
)
