package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that asks to add a content to a playlist. */
data class RequestContentRequest(
    @SerializedName("content_id") var contentId: Int? = null,
    @SerializedName("content_type_id") var contentTypeId: Int? = null,
    @SerializedName("request_type") var requestType: Int? = null
)
