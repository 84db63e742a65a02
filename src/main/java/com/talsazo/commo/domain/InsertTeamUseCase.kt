/*
 * Hands a TeamRequest to OMRepository.createTeams through the FlowRequestHandler contract and
 * exposes the resulting CreateTeamModel as a flow.
 */
package com.talsazo.commo.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.TeamRequest
import com.talsazo.core.model.ui.CreateTeamModel
import com.talsazo.commo.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class InsertTeamUseCase(private val repository: OMRepository) :
    FlowRequestHandler<TeamRequest, CreateTeamModel>() {
    override fun checkRequest(request: TeamRequest): TeamRequest {
        return request
    }

    /**
     * Shares its request and result types with UpdateTeamUseCase; only the repository method
     * differs.
     */
    override suspend fun executeRepo(request: TeamRequest, statusRetry: Boolean): Flow<CreateTeamModel> {
        return repository.createTeams(request)
    }
}
