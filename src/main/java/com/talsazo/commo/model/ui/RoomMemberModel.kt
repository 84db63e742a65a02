/*
 * Display profile of one room member, keyed by a required integer id.
 */
package com.talsazo.commo.model.ui

data class RoomMemberModel(
    val id: Int,
    val name: String? = null,
    val position: String? = null,
    val image: String? = null,
    val imageUrl: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val department: String? = null,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it, and copy
     * resets it to false.
     */
    var isOnline: Boolean = false
}
