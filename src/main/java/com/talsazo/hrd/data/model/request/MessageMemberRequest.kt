package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/** Opens a message room with the given account. */
data class MessageMemberRequest(
    @SerializedName("account_id")
    val accountId: Int
)
