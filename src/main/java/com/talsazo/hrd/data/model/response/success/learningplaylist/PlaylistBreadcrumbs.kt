package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** The contents before and after the current one in a playlist. */
data class PlaylistBreadcrumbs(
    @SerializedName("previous") var previous: PlaylistContentBreadcrumbs? = null,
    @SerializedName("next") var next: PlaylistContentBreadcrumbs? = null,
    @SerializedName("page") var page: Int? = null,
    @SerializedName("total") var total: Int? = null
)
