/*
 * Holds one link shown for a room; every field defaults to null.
 */
package com.talsazo.commo.model.ui

data class RoomDetailLinkModel(
        val id: String? = null,
        val title: String? = null,
        val url: String? = null,
        val image: String? = null,
        val key: String? = null
)
