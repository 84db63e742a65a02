/*
 * Media entry where only the integer type lacks a default and must be supplied.
 */
package com.talsazo.hrd.data.model.ui

data class RoomDetailMediaModel(
    val id: String? = null,
    val fileName: String? = null,
    val url: String? = null,
    val key: String? = null,
    val type: Int
)
