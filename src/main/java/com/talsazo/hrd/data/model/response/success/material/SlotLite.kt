package com.talsazo.hrd.data.model.response.success.material

/** A slot reduced to its id and name. */
data class SlotLite(
    var id: Int? = null,
    var name: String? = null
)
