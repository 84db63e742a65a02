package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that sets a playlist's type. */
data class PostPlaylistType(
    @SerializedName("type") var type: Int? = null,
    @SerializedName("is_public") var isPublic: Boolean? = null
)
