/*
 * Holds one account's profile for display; only the id is required, and every other field, the
 * role list included, defaults to null when absent.
 */
package com.talsazo.hrd.data.model.ui

import com.talsazo.socket.model.receiver.Role

data class AccountModel(
    val id: Int,
    val email: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val image: String? = null,
    val imageUrl: String? = null,
    val positionName: String? = null,
    val departmentName: String? = null,
    val phoneNumber: String? = null,
    val username: String? = null,
    val roles: List<Role>? = null,
)
