package com.talsazo.hrd.data.model.response.success.litepackage

/** Whether a domain runs the lite package. */
data class LitePackage(
    var is_support: Boolean? = null,
    var domain: String? = null
)
