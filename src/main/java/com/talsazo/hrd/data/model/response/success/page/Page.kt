package com.talsazo.hrd.data.model.response.success.page

/** A page of informative content. */
data class Page(
    var id: Int? = null,
    var title: String? = null,
    var description: String? = null
)
