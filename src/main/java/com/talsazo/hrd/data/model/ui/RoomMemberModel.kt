/*
 * Describes one room member by numeric id, with optional profile fields.
 */
package com.talsazo.hrd.data.model.ui

data class RoomMemberModel(
        val id: Int,
        val name: String? = null,
        val position: String? = null,
        val image: String? = null,
        val imageUrl: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val department: String? = null
) {
  /**
   * Declared in the body, so equality and copy ignore it, and it starts false.
   */
  var isOnline: Boolean = false
}
