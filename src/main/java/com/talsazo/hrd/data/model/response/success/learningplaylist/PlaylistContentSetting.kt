package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail

/** A content of a playlist with whether it may be removed and whether the viewer may open it. */
data class PlaylistContentSetting(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("content") var content: BaseContentCardDetail? = null,
    @SerializedName("is_removable") var isRemovable: Boolean = false,
    @SerializedName("is_event_program") var isEventProgram: Boolean = false,
    @SerializedName("is_permission") var isPermission: Boolean? = null,
    @SerializedName("is_display") var isDisplay: Boolean? = null
)
