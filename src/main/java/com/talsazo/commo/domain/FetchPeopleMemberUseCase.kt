/*
 * Pages PeopleModel items from OMRepository.fetchMemberTeam, passing the AccountRequest through
 * unchanged.
 */
package com.talsazo.commo.domain

import androidx.paging.PagingData
import com.talsazo.core.model.ui.PeopleModel

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.response.ManageUserResponse

class FetchPeopleMemberUseCase (private val repository: OMRepository) : FlowRequestHandler<AccountRequest, PagingData<PeopleModel>>() {

    override fun checkRequest(request: AccountRequest): AccountRequest {
        return request
    }

    /**
     * FetchPeopleUseCase has the same request and result types, and only the repository call
     * differs: fetchMemberTeam here instead of fetchPeople.
     */
    override suspend fun executeRepo(requestBody: AccountRequest, isRetry: Boolean) = repository.fetchMemberTeam(requestBody)
}
