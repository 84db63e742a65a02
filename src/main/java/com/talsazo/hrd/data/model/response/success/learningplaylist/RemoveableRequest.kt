package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that sets whether a content may be removed from a playlist. */
data class RemoveableRequest(
    @SerializedName("is_removable") var isRemovable: Boolean? = null
)
