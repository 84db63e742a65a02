package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body naming one content. */
data class ContentIdRequest(
    @SerializedName("content_id") var contentId: Int? = null
)
