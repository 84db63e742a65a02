/*
 * Gson-mapped envelope for API replies, holding a request id, status code, message, typed payload,
 * optional error and extra flags; every field has a default so missing JSON keys still give a
 * usable object.
 */
package com.talsazo.core.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("request_id")
    var requestId: String = "",
    @SerializedName("status_code")
    var statusCode: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("error")
    var error: BaseError? = null,
    @SerializedName("is_enrollable")
    var isEnrollable: Boolean? = null,
    @SerializedName("detail")
    var detail: String? = null
) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it;
     * BaseResponseDeserializer fills it with the raw JSON text when a reply does not fit the
     * envelope.
     */
    var oldResponse: String? = null

    data class BaseError(
        @SerializedName("code")
        val code: String? = "",
        @SerializedName("message")
        val message: String? = ""
    )
}
