/*
 * Holds one media item for a room; only type must be given.
 */
package com.talsazo.commo.model.ui

data class RoomDetailMediaModel(
        val id: String? = null,
        val fileName: String? = null,
        val url: String? = null,
        val key: String? = null,
        val type: Int
)
