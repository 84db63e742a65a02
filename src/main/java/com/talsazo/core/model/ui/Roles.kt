/*
 * Defines the four fixed roles, each pairing an identifier with a display name, plus an admin
 * check that matches a Role's name against those display names.
 */
package com.talsazo.core.model.ui

import com.talsazo.core.model.receiver.Role

sealed class Roles() {
    abstract val roleId: String
    abstract val roleName: String

    /**
     * As a member extension it is callable only with a Roles receiver in scope; it matches the
     * Role's name against roleName, not roleId, exactly and case-sensitively.
     */
    fun Role.isAdmin(): Boolean {
        val listAdmin = listOf(
            Roles.SuperAdmin,
            Roles.Admin,
            Roles.Support,
            Roles.Hr
        )
        var status = false
        for (adminData in listAdmin) {
            if (name == adminData.roleName) {
                status = true
                break
            }
        }
        return status
    }

    object SuperAdmin : Roles() {
        override val roleId: String = "super_admin"
        override val roleName: String = "Super Admin"
    }

    object Admin : Roles() {
        override val roleId: String = "admin"
        override val roleName: String = "Admin"
    }

    object Support : Roles() {
        override val roleId: String = "support"
        override val roleName: String = "Support"
    }

    object Hr : Roles() {
        override val roleId: String = "hr"
        override val roleName: String = "HR"
    }
}
