/*
 * Gives navigation code a typed NavDirections for the team detail to description action, which
 * carries no arguments.
 */
package com.talsazo.commo.ui.team

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talsazo.commo.R

public class TeamDetailFragmentDirections private constructor() {
  public companion object {
    public fun actionTeamDetailFragmentToDescFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_teamDetailFragment_to_descFragment)
  }
}
