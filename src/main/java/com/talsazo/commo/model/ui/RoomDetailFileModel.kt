/*
 * Describes a file entry, and fileSize and type must be passed explicitly.
 */
package com.talsazo.commo.model.ui

data class RoomDetailFileModel(
    val id: String? = null,
    val fileName: String? = null,
    val fileSize: Long?,
    val url: String? = null,
    val type: Int
) {

}
