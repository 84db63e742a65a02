/*
 * Defines four role singletons, each with a display name and a lowercase identifier, plus a check
 * that compares a socket Role against them.
 */
package com.talsazo.hrd.data.model.response.success.account

import com.talsazo.socket.model.receiver.Role

sealed class Roles {

    abstract val roleName: String
    abstract val roleId: String

    // True when the role's name matches any of the administrative roles
    fun Role.isAdmin(): Boolean {
        // Matching uses roleName, not roleId, and is case-sensitive: a Role named "Super Admin"
        // passes, one named "super_admin" does not. As a member extension, it is callable only
        // inside a Roles scope.
        val list = listOf(SuperAdmin, Admin, Support, Hr)
        return list.any { this.name == it.roleName }
    }

    object Support: Roles() {

        override val roleName: String get() = "Support"
        override val roleId: String get() = "support"
    }
    object Admin: Roles() {

        override val roleName: String get() = "Admin"
        override val roleId: String get() = "admin"
    }
    object SuperAdmin: Roles() {

        override val roleName: String get() = "Super Admin"
        override val roleId: String get() = "super_admin"
    }

    object Hr: Roles() {
        override val roleName: String get() = "HR"
        override val roleId: String get() = "hr"
    }
}
