/*
 * Wraps OMRepository.fetchAccounts so that an AccountRequest yields a Flow of PagingData, which
 * delivers ResultModel items page by page rather than as one list.
 */
package com.talsazo.hrd.data.domain

import androidx.paging.PagingData
import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.AccountRequest
import com.talsazo.hrd.data.model.ui.ResultModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class FetchAccountsUseCase(private val repository: OMRepository) :
    BaseUseCase<AccountRequest, PagingData<ResultModel>>() {
    override suspend fun executeRepo(
        request: AccountRequest,
        isRefresh: Boolean
    ): Flow<PagingData<ResultModel>> {
        // isRefresh is ignored, and checkRequest below returns the request unchanged, so nothing
        // alters the AccountRequest before it reaches the repository.
        return repository.fetchAccounts(request)
    }

    override fun checkRequest(request: AccountRequest): AccountRequest {
        return request
    }
}
