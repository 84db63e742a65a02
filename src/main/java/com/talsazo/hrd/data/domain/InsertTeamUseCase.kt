package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.TeamRequest
import com.talsazo.hrd.data.model.ui.CreateTeamModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

/**
 * Creates a team. It shares TeamRequest and CreateTeamModel with UpdateTeamUseCase and differs
 * only in the repository call.
 */
class InsertTeamUseCase(private val repository: OMRepository) :
    BaseUseCase<TeamRequest, Flow<CreateTeamModel>>() {
    /**
     * The request passes through unchanged.
     */
    override fun checkRequest(request: TeamRequest): TeamRequest {
        return request
    }

    override suspend fun executeRepo(request: TeamRequest, refresh: Boolean): Flow<CreateTeamModel> {
        return repository.createTeams(request)
    }
}
