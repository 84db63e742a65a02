/*
 * Describes a file entry; callers must always pass the nullable fileSize and an integer type.
 */
package com.talsazo.hrd.data.model.ui

data class RoomDetailFileModel(
    val id: String? = null,
    val fileName: String? = null,
    val fileSize: Long?,
    val url: String? = null,
    val type: Int
)
