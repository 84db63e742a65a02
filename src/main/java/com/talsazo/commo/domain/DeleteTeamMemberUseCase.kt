/*
 * Removes a team member by forwarding a TeamMemberRequest to OMRepository.deleteTeamMember, and
 * the result type is Unit, so callers get no payload back.
 */
package com.talsazo.commo.domain

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.TeamMemberRequest
import com.google.gson.JsonElement

class DeleteTeamMemberUseCase (private val repository: OMRepository) : FlowRequestHandler<TeamMemberRequest, Unit>() {

    /**
     * This check passes the request through with no validation.
     */
    override fun checkRequest(request: TeamMemberRequest): TeamMemberRequest {
        return request
    }

    override suspend fun executeRepo(requestBody: TeamMemberRequest, isRetry: Boolean) = repository.deleteTeamMember(requestBody)
}
