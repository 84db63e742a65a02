/*
 * Request body holding one JWT string, serialized under the key jwt.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class AccessJWTRequest(
    @SerializedName("jwt")
    val jwt: String
)
