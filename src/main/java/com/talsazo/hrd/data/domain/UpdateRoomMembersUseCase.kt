/*
 * Applies room member changes by fitting CommoRepository.updateRoomMember from
 * com.talsazo.hrd.data.repository into BaseUseCase, returning that repository's flow of Boolean.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.UpdateRoomMemberRequest
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class UpdateRoomMembersUseCase(private val repository: CommoRepository) :
    BaseUseCase<UpdateRoomMemberRequest, Boolean>() {
    /**
     * Returns the request untouched, so an UpdateRoomMemberRequest is never rejected at this
     * layer.
     */
    override fun checkRequest(request: UpdateRoomMemberRequest): UpdateRoomMemberRequest {
        return request
    }

    override suspend fun executeRepo(request: UpdateRoomMemberRequest, refresh: Boolean): Flow<Boolean> {
        return repository.updateRoomMember(request)
    }

}
