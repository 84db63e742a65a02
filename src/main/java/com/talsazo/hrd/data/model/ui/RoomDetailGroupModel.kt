/*
 * Titled entry whose integer type defaults to 1 unless given.
 */
package com.talsazo.hrd.data.model.ui

data class RoomDetailGroupModel(
    val type: Int = 1,
    val title: String
)
