package com.talsazo.hrd.data.model.response.success.learningplaylist

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A group of playlists, or the role group of the viewer on a playlist (code: owner, admin...). */
@Parcelize
data class PlaylistGroup(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("code") var code: String? = null
) : Parcelable
