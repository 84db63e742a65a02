package com.talsazo.hrd.data.model.response.success.progresslog

import com.talsazo.core.model.BaseContentType

/** One entry of a progress log. */
data class ProgressResult(
    var no: Int? = null,
    var type: Int? = null,
    var content_name: String? = null,
    var content_type: BaseContentType? = null,
    var datetime_create: String? = null,
    var action_type_label: String? = null,
    var status_old_label: String? = null,
    var status_new_label: String? = null,
    var status_new: Int? = null,
    var percent_old: Float? = null,
    var percent_new: Float? = null
)
