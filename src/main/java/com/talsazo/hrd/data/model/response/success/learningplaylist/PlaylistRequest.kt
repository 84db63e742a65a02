package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName
import com.talsazo.hrd.data.model.response.base.ContentLite

/** A request to add a content to a playlist. */
data class PlaylistRequest(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("content") var content: ContentLite? = null,
    @SerializedName("status") var status: Int? = null
)
