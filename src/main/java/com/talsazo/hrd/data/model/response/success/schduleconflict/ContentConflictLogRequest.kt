package com.talsazo.hrd.data.model.response.success.schduleconflict

/** Body that records which contents were cancelled and why. */
data class ContentConflictLogRequest(
    var canceled_content_list: ArrayList<CancelContent>? = null,
    var reason_list: List<Any>? = null,
    var remark: String? = null
)
