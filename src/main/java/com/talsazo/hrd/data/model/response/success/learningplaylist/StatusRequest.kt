package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that sets a request's status. */
data class StatusRequest(
    @SerializedName("status") var status: Int? = null
)
