/*
 * Pairs a required title with a type number that defaults to 1.
 */
package com.talsazo.commo.model.ui

data class RoomDetailGroupModel(
    val type: Int = 1,
    val title: String
) {
}
