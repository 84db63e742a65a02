/*
 * UI model for a team member, with flags that screens can change in place.
 */
package com.talsazo.core.model.ui

/**
 * isContactPerson and isDelete are constructor vars, so changing them changes equals and hashCode.
 */
data class MemberModel(val id: Int,
                       val accountId: Int,
                       val name: String,
                       val positionName: String,
                       val image: String? = null,
                       val key: String? = null,
                       var isContactPerson: Boolean,
                       val countAllMember: Int?,
                       val email: String? = null, var isDelete:Boolean = false)
