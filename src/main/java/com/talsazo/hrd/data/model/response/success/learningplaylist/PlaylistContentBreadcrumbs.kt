package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName
import com.talsazo.hrd.data.model.response.base.ContentLite

/** A content next to the current one in a playlist. */
data class PlaylistContentBreadcrumbs(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("content") var content: ContentLite,
    @SerializedName("is_event_program") var isEventProgram: Boolean = false
)
