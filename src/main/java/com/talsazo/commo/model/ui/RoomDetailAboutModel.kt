/*
 * Holds four optional contact fields, each defaulting to null when omitted.
 */
package com.talsazo.commo.model.ui

data class RoomDetailAboutModel(
    val email: String? = null,
    val department: String? = null,
    val phone: String? = null,
    val position: String? = null,
) {
}
