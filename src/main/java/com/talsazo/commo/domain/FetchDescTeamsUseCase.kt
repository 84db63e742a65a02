/*
 * Fetches team data for a TeamRequest through OMRepository.fetchDescTeams and yields a non-null
 * CreateTeamModel as the handler's result type.
 */
package com.talsazo.commo.domain

import com.talsazo.core.model.ui.CreateTeamModel

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.TeamRequest
import com.google.gson.JsonElement

class FetchDescTeamsUseCase (private val repository: OMRepository) : FlowRequestHandler<TeamRequest, CreateTeamModel>() {

    override fun checkRequest(request: TeamRequest): TeamRequest {
        return request
    }

    /**
     * isRetry is dropped, and only the request body is forwarded.
     */
    override suspend fun executeRepo(requestBody: TeamRequest, isRetry: Boolean) = repository.fetchDescTeams(requestBody)
}
