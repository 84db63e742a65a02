/*
 * Pages through PeopleModel items for an AccountRequest using OMRepository.fetchMemberTeam.
 */
package com.talsazo.hrd.data.domain

import androidx.paging.PagingData
import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.AccountRequest
import com.talsazo.hrd.data.model.ui.PeopleModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class FetchPeopleMemberUseCase(private val repository: OMRepository) :
    BaseUseCase<AccountRequest, PagingData<PeopleModel>>() {

    override suspend fun executeRepo(
        request: AccountRequest,
        isRefresh: Boolean
    ): Flow<PagingData<PeopleModel>> {
        // FetchPeopleUseCase yields the same item type from fetchPeople, so only the repository
        // call separates the two; the request is not validated.
        return repository.fetchMemberTeam(request)
    }

    override fun checkRequest(request: AccountRequest): AccountRequest {
        return request
    }
}
