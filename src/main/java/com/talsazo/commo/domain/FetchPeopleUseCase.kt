/*
 * Pages PeopleModel items by sending an AccountRequest unchanged to OMRepository.fetchPeople.
 */
package com.talsazo.commo.domain

import androidx.paging.PagingData
import com.talsazo.core.model.ui.PeopleModel

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.response.ManageUserResponse

class FetchPeopleUseCase (private val repository: OMRepository) : FlowRequestHandler<AccountRequest, PagingData<PeopleModel>>() {

    /**
     * No validation is applied, so an AccountRequest reaches fetchPeople exactly as the caller
     * built it.
     */
    override fun checkRequest(request: AccountRequest): AccountRequest {
        return request
    }

    override suspend fun executeRepo(requestBody: AccountRequest, isRetry: Boolean) = repository.fetchPeople(requestBody)
}
