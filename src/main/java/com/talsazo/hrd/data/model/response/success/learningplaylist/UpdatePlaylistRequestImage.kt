package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that sets a playlist's image. */
data class UpdatePlaylistRequestImage(
    @SerializedName("image") var image: String? = null,
    @SerializedName("is_mixed_image") var isMixedImage: Boolean? = null
)
