package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body listing the accounts a playlist is shared with. */
data class PostAccount(
    @SerializedName("account_list") var accountList: ArrayList<PostCollaborateList>? = null
)
