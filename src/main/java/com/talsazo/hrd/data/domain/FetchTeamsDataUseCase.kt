package com.talsazo.hrd.data.domain

import androidx.paging.PagingData
import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.AccountRequest
import com.talsazo.hrd.data.model.ui.TeamsModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

/**
 * Pages teams from the OM repository, keyed by an AccountRequest rather than a team-specific
 * request.
 */
class FetchTeamsDataUseCase(private val repository: OMRepository) :
    BaseUseCase<AccountRequest, Flow<PagingData<TeamsModel>>>() {
    /**
     * No check is applied; the request reaches fetchTeams as given.
     */
    override fun checkRequest(request: AccountRequest): AccountRequest {
        return request
    }

    override suspend fun executeRepo(
        request: AccountRequest,
        refresh: Boolean
    ): Flow<PagingData<TeamsModel>> {
        return repository.fetchTeams(request)
    }

}
