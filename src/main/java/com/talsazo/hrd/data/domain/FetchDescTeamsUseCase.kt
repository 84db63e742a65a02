/*
 * Fetches one CreateTeamModel for a TeamRequest from OMRepository.fetchDescTeams.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.TeamRequest
import com.talsazo.hrd.data.model.ui.CreateTeamModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class FetchDescTeamsUseCase(private val repository: OMRepository) :
    BaseUseCase<TeamRequest,  CreateTeamModel>() {

    override suspend fun executeRepo(
        request: TeamRequest,
        isRefresh: Boolean
    ): Flow<CreateTeamModel> {
        // The isRefresh flag is dropped here, and checkRequest below performs no checks and
        // returns the request unchanged, so it reaches the repository exactly as given.
        return repository.fetchDescTeams(request)
    }

    override fun checkRequest(request: TeamRequest): TeamRequest {
        return request
    }
}
