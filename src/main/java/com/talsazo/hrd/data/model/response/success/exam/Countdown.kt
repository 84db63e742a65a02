package com.talsazo.hrd.data.model.response.success.exam

/** Countdown before an exam slot opens. */
data class Countdown(
    var status: String? = null,
    var duration: Int? = null
)
