/*
 * Groups room results into four category lists, each empty unless a caller supplies one.
 */
package com.talsazo.commo.model.ui

data class SearchRoomModel(
    val person: List<RoomModel> = emptyList(),
    val group: List<RoomModel> = emptyList(),
    val enrollment: List<RoomModel> = emptyList(),
    val coordinator: List<RoomModel> = emptyList()
)
