package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that sets one collaborator of a playlist. */
data class PostCollaborateList(
    @SerializedName("collaborate_id") var collaborateId: Int? = null,
    @SerializedName("account_id") var accountId: Int? = null,
    @SerializedName("group") var groupList: String? = null
)
