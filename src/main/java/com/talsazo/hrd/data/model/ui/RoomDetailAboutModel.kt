/*
 * Holds optional contact fields, each defaulting to null when omitted.
 */
package com.talsazo.hrd.data.model.ui

data class RoomDetailAboutModel(
    val email: String? = null,
    val department: String? = null,
    val phone: String? = null,
    val position: String? = null
)
