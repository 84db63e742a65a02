/*
 * Acts as its own Input: fetches run the people use case inside viewModelScope and post the paged
 * result to peopleTeam, while adds post a bare Unit to memberId on success.
 */
package com.talsazo.commo.ui.create.members.viewmodel

import com.talsazo.core.model.ui.PeopleModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.talsazo.commo.domain.AddMemberUseCase
import com.talsazo.commo.domain.FetchPeopleMemberUseCase
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.request.TeamMemberRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.paging.PagingData

class TeamMemberViewModelImpl(
    private val fetchPeopleMemberUseCase: FetchPeopleMemberUseCase,
    private val addMemberUseCase: AddMemberUseCase
) : TeamMemberViewModel(),
    TeamMemberViewModel.Input {

    override val input: Input
        get() = this

    private val _peopleTeam = MutableLiveData<PagingData<PeopleModel>>()
    override val peopleTeam: LiveData<PagingData<PeopleModel>> = _peopleTeam
    /**
     * Null until the first fetch.
     */
    private var fetchTeamMemberJob: Job? = null

    private val _memberId = MutableLiveData<Unit>()
    override val memberId: LiveData<Unit> = _memberId

    override fun addMemberTeamMember(data: TeamMemberRequest) {
        viewModelScope.launch {
            val flow = addMemberUseCase.execute(data)
            flow.onSuccess {
                // Only success posts; a failed add leaves memberId unchanged.
                _memberId.postValue(Unit)
            }
        }
    }

    override fun fetchTeamMember(id: String, search: String?) {
        // Cancelling first keeps only the newest search alive, so typing "ab" then "abc" leaves
        // just the "abc" job able to post.
        fetchTeamMemberJob?.cancel()
        fetchTeamMemberJob = viewModelScope.launch {
            val flow = fetchPeopleMemberUseCase.execute(
                AccountRequest(
                    id = id,
                    search = search
                )
            ).cachedIn(this)
            flow.onSuccess {
                _peopleTeam.postValue(it)
            }
        }
    }
}
