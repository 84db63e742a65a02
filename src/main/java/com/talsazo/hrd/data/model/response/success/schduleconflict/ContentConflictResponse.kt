package com.talsazo.hrd.data.model.response.success.schduleconflict

import com.google.gson.annotations.SerializedName
import com.talsazo.hrd.data.model.response.base.ContentLite

/** Contents whose schedules clash with the one being enrolled. */
data class ContentConflictResponse(
    var content: ContentLite,
    var results: ArrayList<Any>? = null,
    var total: Int? = null,
    var is_override: Boolean = false,
    var is_cancelable: Boolean = false,
    @SerializedName("cancel_reason_list") var cancelReasonList: ArrayList<ChoiceCancelContent>? = null
)
