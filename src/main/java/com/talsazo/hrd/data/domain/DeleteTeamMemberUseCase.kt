/*
 * Removes a team member through OMRepository.deleteTeamMember, which takes the same
 * TeamMemberRequest type that AddMemberUseCase uses.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.TeamMemberRequest
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class DeleteTeamMemberUseCase(private val repository: OMRepository) :
    BaseUseCase<TeamMemberRequest, Unit>() {

    override suspend fun executeRepo(
        request: TeamMemberRequest,
        isRefresh: Boolean
    ): Flow<Unit> {
        // The flow's element type is Unit, so the values it emits carry no data, and isRefresh is
        // dropped.
        return repository.deleteTeamMember(request)
    }

    override fun checkRequest(request: TeamMemberRequest): TeamMemberRequest {
        return request
    }
}
