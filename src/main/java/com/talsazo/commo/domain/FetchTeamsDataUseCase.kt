/*
 * Connects OMRepository.fetchTeams to the FlowRequestHandler contract: an AccountRequest goes in
 * unchanged and a flow of paged TeamsModel items comes out.
 */
package com.talsazo.commo.domain

import androidx.paging.PagingData
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.ui.TeamsModel
import com.talsazo.commo.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class FetchTeamsDataUseCase(private val repository: OMRepository) :
    FlowRequestHandler<AccountRequest, PagingData<TeamsModel>>() {
    /**
     * Performs no validation, so the AccountRequest reaches the repository exactly as the caller
     * built it.
     */
    override fun checkRequest(request: AccountRequest): AccountRequest {
        return request
    }

    override suspend fun executeRepo(
        request: AccountRequest,
        statusRetry: Boolean
    ): Flow<PagingData<TeamsModel>> {
        return repository.fetchTeams(request)
    }

}
