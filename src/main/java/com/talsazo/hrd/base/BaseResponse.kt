/*
 * Holds the Gson fields shared by response classes, mapping snake_case JSON keys to camelCase
 * properties.
 */
package com.talsazo.hrd.base

import com.google.gson.annotations.SerializedName

abstract class BaseResponse {
    @SerializedName("status_code")
    var statusCode: Int = 0

    @SerializedName("request_id")
    var requestId: String = ""

    @SerializedName("message")
    var message: String = ""
}
