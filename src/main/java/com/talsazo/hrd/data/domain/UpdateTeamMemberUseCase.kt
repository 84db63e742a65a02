package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.TeamMemberRequest
import com.talsazo.hrd.data.model.ui.MemberModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

/**
 * Updates a team member and returns the repository's MemberModel flow directly, with no mapping in
 * between.
 */
class UpdateTeamMemberUseCase(private val repository: OMRepository) :
    BaseUseCase<TeamMemberRequest, Flow<MemberModel>>() {
    /**
     * The request passes through unchanged.
     */
    override fun checkRequest(request: TeamMemberRequest): TeamMemberRequest {
        return request
    }

    override suspend fun executeRepo(
        request: TeamMemberRequest,
        refresh: Boolean
    ): Flow<MemberModel> {
        return repository.updateTeamMember(request)
    }

}
