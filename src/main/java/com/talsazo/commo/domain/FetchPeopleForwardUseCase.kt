/*
 * Pages ForwardModel items by passing an AccountRequest unchanged to
 * OMRepository.fetchPeopleForward.
 */
package com.talsazo.commo.domain

import androidx.paging.PagingData
import com.talsazo.commo.model.ui.ForwardModel

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.response.ManageUserResponse

class FetchPeopleForwardUseCase (private val repository: OMRepository) : FlowRequestHandler<AccountRequest, PagingData<ForwardModel>>() {

    override fun checkRequest(request: AccountRequest): AccountRequest {
        return request
    }

    /**
     * Three other use cases here also take AccountRequest, and this one differs by calling
     * fetchPeopleForward and producing ForwardModel pages.
     */
    override suspend fun executeRepo(requestBody: AccountRequest, isRetry: Boolean) = repository.fetchPeopleForward(requestBody)
}
