package com.talsazo.hrd.data.model.response.success.home

/** A page entry of the more menu. */
data class Informative(
    var id: Int = 0,
    var title: String = "",
    var description: String = "",
    var type: Int = 0,
    var is_display: Boolean = false
)
