/*
 * Link entry whose fields all default to null, so an empty instance is valid.
 */
package com.talsazo.hrd.data.model.ui

data class RoomDetailLinkModel(
    val id: String? = null,
    val title: String? = null,
    val url: String? = null,
    val image: String? = null,
    val key: String? = null
)
