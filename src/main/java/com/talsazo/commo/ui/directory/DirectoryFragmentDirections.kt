/*
 * Provides the directory screen's navigation actions to the organization and team screens. Each
 * factory returns an action that carries no arguments, only its action id.
 */
package com.talsazo.commo.ui.directory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talsazo.commo.R

class DirectoryFragmentDirections private constructor() {
    companion object {
        fun actionDirectoryFragmentToOrganizationFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_directoryFragment_to_organizationFragment
        )

        fun actionDirectoryFragmentToTeamFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_directoryFragment_to_teamFragment)
    }
}
