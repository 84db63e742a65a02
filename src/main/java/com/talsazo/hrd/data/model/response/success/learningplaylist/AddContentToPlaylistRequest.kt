package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that adds a content to playlists. */
data class AddContentToPlaylistRequest(
    @SerializedName("content_type_id") var contentTypeId: Int? = null,
    @SerializedName("content_id") var contentId: Int? = null,
    @SerializedName("playlist_id_list") var playlistIdList: ArrayList<Int>? = null
)
