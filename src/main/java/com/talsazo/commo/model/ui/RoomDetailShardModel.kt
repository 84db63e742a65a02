/*
 * Pairs a SharedType with the text and icon shown when there is no data.
 */
package com.talsazo.commo.model.ui

data class RoomDetailShardModel(
    val type: SharedType,
    val textNoData: String,
    val iconNoData: Int
)
