/*
 * Holds three mention flags for a room decoded from JSON; each flag stays false when its key is
 * absent.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class RoomMentionExists(
    @SerializedName("normal") val normal: Boolean = false,
    @SerializedName("content_instructor") val contentInstructor: Boolean = false,
    @SerializedName("content_provider") val contentProvider: Boolean = false,
)
