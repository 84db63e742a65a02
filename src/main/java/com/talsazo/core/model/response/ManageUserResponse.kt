package com.talsazo.core.model.response

import com.google.gson.annotations.SerializedName

/** Answer to a user management action. */
data class ManageUserResponse(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("status") var status: Int? = null
)
