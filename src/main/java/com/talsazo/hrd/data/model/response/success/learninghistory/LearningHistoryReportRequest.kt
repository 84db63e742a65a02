package com.talsazo.hrd.data.model.response.success.learninghistory

/** Body that asks for a learning history report. */
data class LearningHistoryReportRequest(
    var date_start: String? = null,
    var date_end: String? = null,
    var status: Int? = null
)
