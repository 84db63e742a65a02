/*
 * Passes a TeamMemberRequest to OMRepository.updateTeamMember through the FlowRequestHandler
 * contract; the result flow may emit null, since its element type is MemberModel?.
 */
package com.talsazo.commo.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.TeamMemberRequest
import com.talsazo.core.model.ui.MemberModel
import com.talsazo.commo.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class UpdateTeamMemberUseCase(private val repository: OMRepository) :
    FlowRequestHandler<TeamMemberRequest, MemberModel?>() {
    override fun checkRequest(request: TeamMemberRequest): TeamMemberRequest {
        return request
    }

    /**
     * Callers must handle a null MemberModel, because this class adds no default value or
     * filtering.
     */
    override suspend fun executeRepo(
        request: TeamMemberRequest,
        statusRetry: Boolean
    ): Flow<MemberModel?> {
        return repository.updateTeamMember(request)
    }

}
