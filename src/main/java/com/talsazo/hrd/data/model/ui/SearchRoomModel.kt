/*
 * Groups room search results into four lists of RoomModel, each empty by default.
 */
package com.talsazo.hrd.data.model.ui

data class SearchRoomModel(
    val person: List<RoomModel> = emptyList(),
    val group: List<RoomModel> = emptyList(),
    val enrollment: List<RoomModel> = emptyList(),
    val coordinator: List<RoomModel> = emptyList()
)
