/*
 * Pairs a SharedType with a no-data text and icon value.
 */
package com.talsazo.hrd.data.model.ui

data class RoomDetailShardModel(
    val type: SharedType,
    val textNoData: String,
    val iconNoData: Int
)
