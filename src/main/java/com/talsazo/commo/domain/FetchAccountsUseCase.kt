/*
 * Fetches accounts as paged ResultModel data: the AccountRequest goes unchanged to
 * OMRepository.fetchAccounts, and FlowRequestHandler carries the PagingData result.
 */
package com.talsazo.commo.domain

import androidx.paging.PagingData
import com.talsazo.core.model.ui.ResultModel

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.response.ManageUserResponse

class FetchAccountsUseCase (private val repository: OMRepository) : FlowRequestHandler<AccountRequest, PagingData<ResultModel>>() {

    override fun checkRequest(request: AccountRequest): AccountRequest {
        return request
    }

    /**
     * The isRetry flag is ignored, and the repository sees only the request body.
     */
    override suspend fun executeRepo(requestBody: AccountRequest, isRetry: Boolean) = repository.fetchAccounts(requestBody)
}
