package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/** Opens an analytics session for the user from the given application and address. */
data class AnalyticSessionRequest(
    @SerializedName("account_id")
    val accountId: Int,
    @SerializedName("application")
    val application: Int,
    @SerializedName("ip_address")
    val ipAddress: String
)
