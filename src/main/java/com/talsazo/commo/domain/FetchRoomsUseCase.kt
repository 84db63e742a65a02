/*
 * Adapts CommoRepository.fetchRooms to the FlowRequestHandler contract, so a RoomRequest yields a
 * flow that emits whole lists of RoomModel rather than pages.
 */
package com.talsazo.commo.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.commo.model.request.RoomRequest
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class FetchRoomsUseCase(private val repository: CommoRepository) :
    FlowRequestHandler<RoomRequest, List<RoomModel>>() {
    override fun checkRequest(request: RoomRequest): RoomRequest {
        return request
    }

    /**
     * Returns the repository flow as is, for either value of statusRetry.
     */
    override suspend fun executeRepo(request: RoomRequest, statusRetry: Boolean): Flow<List<RoomModel>> {
        return repository.fetchRooms(request)
    }

}
