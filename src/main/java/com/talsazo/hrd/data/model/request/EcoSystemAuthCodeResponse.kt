/*
 * Gson model of a response envelope with request id, status code, message, error and enrollability
 * flags.
 */
package com.talsazo.hrd.data.model.request

import com.talsazo.core.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class EcoSystemAuthCodeResponse(
    @SerializedName("request_id")
    var requestId: String = "",
    @SerializedName("status_code")
    var statusCode: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: EcoSystemAuthCode? = null,
    @SerializedName("error")
    var error: BaseResponse.BaseError? = null,
    @SerializedName("is_enrollable")
    var isEnrollable: Boolean? = null,
    @SerializedName("detail")
    var detail: String? = null
)
