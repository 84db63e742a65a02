/*
 * Holds three mention flags that Gson reads from the keys normal, content_instructor and
 * content_provider; each flag is false when its key is missing.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

data class RoomMentionExists(
    @SerializedName("normal") val normal: Boolean = false,
    @SerializedName("content_instructor") val contentInstructor: Boolean = false,
    @SerializedName("content_provider") val contentProvider: Boolean = false
)
