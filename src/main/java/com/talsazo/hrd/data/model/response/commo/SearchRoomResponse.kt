/*
 * Splits room search results into four RoomResponse lists, keyed person, group, enrollment and
 * coordinator; each list starts empty when its key is missing.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

data class SearchRoomResponse(
    @SerializedName("person") val person: List<RoomResponse> = listOf(),
    @SerializedName("group") val group: List<RoomResponse> = listOf(),
    @SerializedName("enrollment") val enrollment: List<RoomResponse> = listOf(),
    @SerializedName("coordinator") val coordinator: List<RoomResponse> = listOf()
)
