/*
 * Holds an account's details as shown in chat, in a form that can be passed between screens in a
 * Bundle; every field is mutable and nullable, and defaults to null.
 */
package com.talsazo.core.model.ui

import android.os.Parcelable
import com.talsazo.socket.model.receiver.Role
import kotlinx.parcelize.Parcelize

/** An account shown in chat. */
@Parcelize
data class AccountModel(
    var id: Int? = null,
    var email: String? = null,
    var fullName: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var image: String? = null,
    var imageUrl: String? = null,
    var positionName: String? = null,
    var departmentName: String? = null,
    var phoneNumber: String? = null,
    var username: String? = null,
    var roleList: List<Role>? = null
) : Parcelable {
    /**
     * roles reads roleList on each access, so it follows later changes to roleList and is null
     * whenever roleList is.
     */
    val roles get() = roleList
}
