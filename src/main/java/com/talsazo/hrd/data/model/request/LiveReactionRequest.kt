/*
 * Request body sending a single reaction code under the key code.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class LiveReactionRequest(
    @SerializedName("code")
    val code: String
)
