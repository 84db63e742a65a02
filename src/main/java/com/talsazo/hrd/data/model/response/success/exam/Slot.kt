package com.talsazo.hrd.data.model.response.success.exam

/** State of an exam slot with its section. */
data class Slot(
    var status: String? = null,
    var section: Section? = null
)
