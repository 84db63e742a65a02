package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that filters playlist requests by type. */
data class RequestTypeRequest(
    @SerializedName("request_type") var requestType: Int? = null
)
