/*
 * Maps an AccountRequest to paged ForwardModel items through OMRepository.fetchPeopleForward.
 */
package com.talsazo.hrd.data.domain

import androidx.paging.PagingData
import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.AccountRequest
import com.talsazo.hrd.data.model.ui.ForwardModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class FetchPeopleForwardUseCase(private val repository: OMRepository) :
    BaseUseCase<AccountRequest, PagingData<ForwardModel>>() {

    override suspend fun executeRepo(
        request: AccountRequest,
        isRefresh: Boolean
    ): Flow<PagingData<ForwardModel>> {
        // The same AccountRequest type also feeds fetchAccounts, fetchMemberTeam and fetchPeople,
        // so the repository method chosen here decides the kind of result; isRefresh is ignored.
        return repository.fetchPeopleForward(request)
    }

    override fun checkRequest(request: AccountRequest): AccountRequest {
        return request
    }

}
