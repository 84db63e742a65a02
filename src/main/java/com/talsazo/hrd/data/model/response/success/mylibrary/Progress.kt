package com.talsazo.hrd.data.model.response.success.mylibrary

/** A learner's progress summary. */
data class Progress(
    var percent: Float? = null,
    var status: Int? = null
)
