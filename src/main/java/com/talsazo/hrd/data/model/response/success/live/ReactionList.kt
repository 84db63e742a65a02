package com.talsazo.hrd.data.model.response.success.live

/** A reaction a live stream offers. */
data class ReactionList(
    var id: String = "",
    var code: String? = null,
    var image: String? = null
)
