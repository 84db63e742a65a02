package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Accounts that may be added to a playlist, by role group. */
data class CollaborateAccountGroup(
    @SerializedName("group") var codeRole: String? = null,
    @SerializedName("account_list") var accountList: ArrayList<PlaylistAccount>? = null
)
