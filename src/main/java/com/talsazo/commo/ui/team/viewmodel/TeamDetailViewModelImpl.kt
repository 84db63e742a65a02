/*
 * Exposes team details, paged member and contact-person lists, and two Unit update signals as
 * LiveData, with write access kept private through the underscore-prefixed backing fields. Each
 * input method launches its use case in viewModelScope and posts the result only from its
 * onSuccess callback. Member and contact lists share one fetch path, split by the request's
 * contact-person flag.
 */
package com.talsazo.commo.ui.team.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.talsazo.commo.domain.DeleteTeamMemberUseCase
import com.talsazo.commo.domain.FetchDescTeamsUseCase
import com.talsazo.commo.domain.FetchMemberUseCase
import com.talsazo.commo.domain.UpdateTeamMemberUseCase
import com.talsazo.core.model.request.MemberRequest
import com.talsazo.core.model.request.TeamMemberRequest
import com.talsazo.core.model.request.TeamRequest
import com.talsazo.core.model.ui.CreateTeamModel
import com.talsazo.core.model.ui.MemberModel

import kotlinx.coroutines.launch

class TeamDetailViewModelImpl(
    private val fetchDescTeamsUseCase: FetchDescTeamsUseCase,
    private val fetchMemberUseCase: FetchMemberUseCase,
    private val updateTeamMemberUseCase: UpdateTeamMemberUseCase,
    private val deleteTeamMemberUseCase: DeleteTeamMemberUseCase
) : TeamDetailViewModel(), TeamDetailViewModel.Input {
    /**
     * The view model acts as its own Input, so calls made through input reach these same methods.
     */
    override val input: TeamDetailViewModel.Input
        get() = this

    private val _teams = MutableLiveData<CreateTeamModel>()
    override val teams: LiveData<CreateTeamModel>
        get() = _teams


    private val _member = MutableLiveData<PagingData<MemberModel>>()
    override val member: LiveData<PagingData<MemberModel>>
        get() = _member

    private val _contact = MutableLiveData<PagingData<MemberModel>>()
    override val contact: LiveData<PagingData<MemberModel>>
        get() = _contact

    private val _updateMember = MutableLiveData<Unit>()
    override val updateMember: LiveData<Unit>
        get() = _updateMember

    private val _updateContactPerson = MutableLiveData<Unit>()
    override val updateContactPerson: LiveData<Unit>
        get() = _updateContactPerson

    /**
     * The string is wrapped in a TeamRequest, and teams keeps its previous value unless the call
     * succeeds.
     */
    override fun fetchDescTeam(request: String) {
        viewModelScope.launch {
            val flow = fetchDescTeamsUseCase.execute(TeamRequest(request))
            flow.onSuccess { model ->
                _teams.postValue(model)
            }
        }
    }

    override fun fetchMember(request: MemberRequest) {
        viewModelScope.launch {
            // Here this is the launched coroutine's scope, so the paging cache is tied to that
            // launch rather than directly to viewModelScope.
            fetchMemberUseCase.execute(request).cachedIn(this).onSuccess {
                // The == true check sends a null flag to the member list, the same as false.
                if (request.isContactPerson == true) {
                    _contact.postValue(it)
                } else _member.postValue(it)
            }
        }
    }

    override fun deleteMember(request: TeamMemberRequest) {
        viewModelScope.launch {
            deleteTeamMemberUseCase.execute(request)
                .onSuccess {
                    // A deletion posts both signals, while updateMember below posts only the
                    // contact-person one.
                    _updateContactPerson.postValue(Unit)
                    _updateMember.postValue(Unit)
                }
        }
    }

    override fun updateMember(request: TeamMemberRequest) {
        viewModelScope.launch {
            updateTeamMemberUseCase.execute(request)
                .onSuccess {
                    _updateContactPerson.postValue(Unit)
                }
        }
    }
}
