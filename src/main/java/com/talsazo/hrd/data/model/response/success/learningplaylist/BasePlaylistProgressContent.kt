package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Progress of a playlist's contents, one page of them. */
data class BasePlaylistProgressContent(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("next") var next: String? = null,
    @SerializedName("previous") var previous: String? = null,
    @SerializedName("results") var results: ArrayList<PlaylistContentSetting?>? = null,
    @SerializedName("percent") var percent: Int? = null,
    @SerializedName("content_count") var contentCount: Int? = null,
    @SerializedName("content_complete_count") var contentCompleteCount: Int? = null
)
