/*
 * Sorts matching rooms into four JSON-keyed lists, each defaulting to empty, so an absent key
 * gives no entries rather than null.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class SearchRoomResponse(
    @SerializedName("person")
    val person: List<RoomResponse> = listOf(),

    @SerializedName("group")
    val group: List<RoomResponse> = listOf(),

    @SerializedName("enrollment")
    val enrollment: List<RoomResponse> = listOf(),

    @SerializedName("coordinator")
    val coordinator: List<RoomResponse> = listOf(),
)
