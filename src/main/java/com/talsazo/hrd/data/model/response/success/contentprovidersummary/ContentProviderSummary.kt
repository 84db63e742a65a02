package com.talsazo.hrd.data.model.response.success.contentprovidersummary

import com.google.gson.annotations.SerializedName
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider

/** The learner's summary for one content provider. */
data class ContentProviderSummary(
    @SerializedName("provider") var provider: ContentProvider? = null,
    @SerializedName("total_learning_hours_second") var totalLearningHoursSecond: Long? = null,
    @SerializedName("total_time_spending_second") var totalTimeSpendingSecond: Long? = null,
    @SerializedName("total_added") var totalAdded: Int? = null,
    @SerializedName("total_completed") var totalCompleted: Int? = null
)
