/*
 * Exposes OMRepository.addMemberTeam as a use case that takes a TeamMemberRequest and returns the
 * repository's flow of integer lists unchanged.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.TeamMemberRequest
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class AddMemberUseCase(private val repository: OMRepository) :
    BaseUseCase<TeamMemberRequest, ArrayList<Int>>() {

    override suspend fun executeRepo(
        request: TeamMemberRequest,
        isRefresh: Boolean
    ): Flow<ArrayList<Int>> {
        // The isRefresh flag is not passed on, so the repository sees only the request.
        return repository.addMemberTeam(request)
    }

    override fun checkRequest(request: TeamMemberRequest): TeamMemberRequest {
        return request
    }

}
