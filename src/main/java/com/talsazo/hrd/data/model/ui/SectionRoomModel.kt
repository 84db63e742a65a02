/*
 * Holds one list row: an optional header, room and highlight string.
 */
package com.talsazo.hrd.data.model.ui

data class SectionRoomModel(
    val header: String? = null,
    val roomModel: RoomModel? = null,
    val highlight: String? = null
) {
    companion object {
        const val HEADER = 1
        const val BODY = 2
    }
}
