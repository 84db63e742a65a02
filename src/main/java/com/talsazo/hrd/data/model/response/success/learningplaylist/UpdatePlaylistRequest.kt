package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that updates a playlist. */
data class UpdatePlaylistRequest(
    @SerializedName("name") var name: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("tag_list") var tagList: List<Any>? = null,
    @SerializedName("is_mixed_image") var isMixedImage: Boolean? = null
)
