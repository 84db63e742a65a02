package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.TeamRequest
import com.talsazo.hrd.data.model.ui.CreateTeamModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

/**
 * Uses the same request and result types as InsertTeamUseCase; only the repository call,
 * updateTeam, differs.
 */
class UpdateTeamUseCase(private val repository: OMRepository) :
    BaseUseCase<TeamRequest, Flow<CreateTeamModel>>() {
    /**
     * The request passes through unchanged.
     */
    override fun checkRequest(request: TeamRequest): TeamRequest {
        return request
    }

    override suspend fun executeRepo(request: TeamRequest, refresh: Boolean): Flow<CreateTeamModel> {
        return repository.updateTeam(request)
    }
}
