/*
 * Defines the contract for creating or editing a team: screens send requests through input and
 * observe the resulting team model in teams.
 */
package com.talsazo.commo.ui.create.team.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.request.TeamRequest
import com.talsazo.core.model.ui.CreateTeamModel

abstract class TeamViewModel : BaseViewModel2() {
    abstract val teams: LiveData<CreateTeamModel>
    abstract val input: Input

    interface Input {
        fun insertTeam(request: TeamRequest)
        fun updateTeam(request: TeamRequest)
    }
}
