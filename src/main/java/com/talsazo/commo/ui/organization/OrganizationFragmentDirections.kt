/*
 * Supplies a navigation action from the organization screen to itself; the private constructor
 * leaves the companion factory as the only entry point.
 */
package com.talsazo.commo.ui.organization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talsazo.commo.R

class OrganizationFragmentDirections private constructor() {
    companion object {
        fun actionOrganizationFragmentToOrganizationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_organizationFragment_to_organizationFragment)
    }
}
