/*
 * Holds one learning-history entry as plain data with no behaviour. Its nested Status pairs a
 * numeric status code with the label shown for it.
 */
package com.talsazo.hrd.data.model.response.success.learninghistory

import com.talsazo.core.model.BaseContentType

/** A content in the learner's learning history. */
data class LearningHistory(
    var code: String? = null,
    var content_name: String? = null,
    var content_type: BaseContentType? = null,
    var provider: String? = null,
    var duration: String? = null,
    var datetime_start: String? = null,
    var datetime_end: String? = null,
    var status: Status? = null
) {

    data class Status(
        var status: Int? = null,
        var status_label: String? = null
    )
}
