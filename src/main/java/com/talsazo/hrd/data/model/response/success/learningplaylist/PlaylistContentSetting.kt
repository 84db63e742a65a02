package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail

/** A content of a playlist with whether it may be removed. */
data class PlaylistContentSetting(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("content") var content: BaseContentCardDetail? = null,
    @SerializedName("is_removable") var isRemovable: Boolean = false,
    @SerializedName("is_event_program") var isEventProgram: Boolean = false
)
