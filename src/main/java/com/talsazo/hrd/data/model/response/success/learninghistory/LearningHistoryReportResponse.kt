package com.talsazo.hrd.data.model.response.success.learninghistory

import com.google.gson.annotations.SerializedName

/** State of a learning history report being made. */
data class LearningHistoryReportResponse(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("count_row") var countRow: Int? = null,
    @SerializedName("count_row_complete") var countRowComplete: Int? = null,
    @SerializedName("url") var url: String? = null
)
