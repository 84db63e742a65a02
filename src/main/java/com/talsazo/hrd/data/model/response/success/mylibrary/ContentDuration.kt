package com.talsazo.hrd.data.model.response.success.mylibrary

/** Time spent and time to learn of the learner's contents. */
data class ContentDuration(
    var duration: Double? = null,
    var duration_content: Double? = null
)
