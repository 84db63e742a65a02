package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that removes collaborators from a playlist. */
data class DeleteCollaborateAccount(
    @SerializedName("account_list") var accountDeleteIdList: ArrayList<Int>? = null,
    @SerializedName("collaborate_list") var collaborateList: ArrayList<PostCollaborateList>? = null
)
