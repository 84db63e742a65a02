package com.talsazo.hrd.data.model.response.success.highlight

/** A highlighted content or link of a provider. */
data class Highlight(
    var id: Int? = null,
    var image: String? = null,
    var external_link: String? = null,
    var content_type: String? = null,
    var content_id: Int? = null
)
