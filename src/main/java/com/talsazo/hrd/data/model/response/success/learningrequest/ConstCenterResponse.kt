package com.talsazo.hrd.data.model.response.success.learningrequest

/** A cost center. */
data class ConstCenterResponse(
    var id: Int? = null,
    var name: String? = null,
    var code: String? = null
)
