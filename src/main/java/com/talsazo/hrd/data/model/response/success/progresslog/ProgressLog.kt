package com.talsazo.hrd.data.model.response.success.progresslog

/** One page of a content's progress log. */
data class ProgressLog(
    var count: Int? = null,
    var next: String? = null,
    var results: ArrayList<Any>? = null
)
