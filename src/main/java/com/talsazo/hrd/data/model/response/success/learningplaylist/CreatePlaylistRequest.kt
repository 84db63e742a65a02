package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that creates a playlist. */
data class CreatePlaylistRequest(
    @SerializedName("name") var name: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("owner_id") var ownerId: Int? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("tag_list") var tagList: List<Any>? = null,
    @SerializedName("is_public") var isPublic: Boolean? = null
)
