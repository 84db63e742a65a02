package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail

/** A request to add a content to a playlist. */
data class PlaylistRequest(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("content") var content: BaseContentCardDetail,
    @SerializedName("status") var status: Int? = null
)
