package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that moves a content of a playlist. */
data class SortDataRequest(
    @SerializedName("content_id") var contentId: Int? = null,
    @SerializedName("position") var position: Int? = null
)
