/*
 * Declares what a team-member screen observes and calls: requests go through input, and results
 * arrive on peopleTeam as paged people and on memberId as a bare success signal.
 */
package com.talsazo.commo.ui.create.members.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.request.TeamMemberRequest
import com.talsazo.core.model.ui.PeopleModel
import androidx.paging.PagingData

abstract class TeamMemberViewModel : BaseViewModel2() {

    abstract val input: Input

    abstract val peopleTeam: LiveData<PagingData<PeopleModel>>

    abstract val memberId: LiveData<Unit>

    interface Input {
        fun addMemberTeamMember(data: TeamMemberRequest)
        fun fetchTeamMember(id: String, search: String? = null)
    }

    var users: MutableList<PeopleModel> = ArrayList()
}
