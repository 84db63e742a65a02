/*
 * Declares the team detail screen's contract without an implementation. The screen sends requests
 * through Input, and results come back on the abstract LiveData streams that a subclass must
 * provide.
 */
package com.talsazo.commo.ui.team.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.request.MemberRequest
import com.talsazo.core.model.request.TeamMemberRequest
import androidx.paging.PagingData
import com.talsazo.core.model.ui.CreateTeamModel
import com.talsazo.core.model.ui.MemberModel

abstract class TeamDetailViewModel() : BaseViewModel2() {

    /**
     * Commands only, with no return values; any outcome must be observed on the LiveData fields.
     */
    interface Input {
        fun fetchMember(request: MemberRequest)
        fun fetchDescTeam(request: String)
        fun updateMember(request: TeamMemberRequest)
        fun deleteMember(request: TeamMemberRequest)
    }

    abstract val input: Input

    abstract val member: LiveData<PagingData<MemberModel>>
    abstract val teams: LiveData<CreateTeamModel>
    /**
     * Unit-typed streams signal that an event happened and carry no data.
     */
    abstract val updateMember: LiveData<Unit>
    abstract val updateContactPerson: LiveData<Unit>
    abstract val contact: LiveData<PagingData<MemberModel>>
}
