package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that copies a playlist. */
data class DuplicatePlaylistRequest(
    @SerializedName("name") var name: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("playlist_id") var playlistId: Int? = null,
    @SerializedName("owner_id") var ownerId: Int? = null,
    @SerializedName("is_public") var isPublic: Boolean? = null
)
