package com.talsazo.hrd.data.model.response.success.schduleconflict

/** A reason offered for cancelling a content. */
data class ChoiceCancelContent(
    var id: Int? = null,
    var name: String? = null,
    var value: String? = null
)
