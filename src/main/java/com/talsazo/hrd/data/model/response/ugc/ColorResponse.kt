/*
 * Gson maps the JSON keys code and cl_code onto these two properties.
 */
package com.talsazo.hrd.data.model.response.ugc

import com.google.gson.annotations.SerializedName

data class ColorResponse(@SerializedName("code") val code: String,
                         @SerializedName("cl_code") val clCode: String)
