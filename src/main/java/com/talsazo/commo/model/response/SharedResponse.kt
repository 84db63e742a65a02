/*
 * Gson maps a JSON object's media, file and link arrays onto three nullable lists of message
 * responses.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class SharedResponse(
    @SerializedName("media")
    val media: List<MessageResponse>? = null,
    @SerializedName("file")
    val file: List<MessageResponse>? = null,
    @SerializedName("link")
    val link: List<MessageResponse>? = null
)
