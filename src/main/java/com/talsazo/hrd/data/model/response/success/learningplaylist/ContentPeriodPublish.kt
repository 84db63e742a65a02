package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Publishing period of a playlist by type. */
data class ContentPeriodPublish(
    @SerializedName("type") var typePublish: Int? = null,
    @SerializedName("datetime_start") var datetimeStart: String? = null,
    @SerializedName("datetime_end") var datetimeEnd: String? = null
)
