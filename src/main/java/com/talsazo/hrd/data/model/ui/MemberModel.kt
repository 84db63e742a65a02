/*
 * Holds one member's account, position and contact data for display.
 */
package com.talsazo.hrd.data.model.ui

/**
 * Only isContactPerson and isDelete can change after construction; isDelete starts false.
 */
data class MemberModel(
    val id: Int,
    val accountId: Int,
    val name: String,
    val positionName: String,
    val image: String? = null,
    val key: String? = null,
    var isContactPerson: Boolean,
    val countAllMember: Int?,
    val email: String? = null,
    var isDelete: Boolean = false
)
