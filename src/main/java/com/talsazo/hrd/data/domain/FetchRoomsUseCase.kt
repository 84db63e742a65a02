package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.RoomRequest
import com.talsazo.hrd.data.model.ui.RoomModel
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

/**
 * Emits rooms as a whole list each time; use FetchRoomsPagingUseCase for paged ForwardModel items.
 */
class FetchRoomsUseCase(private val repository: CommoRepository) :
    BaseUseCase<RoomRequest, Flow<List<RoomModel>>>() {
    /**
     * The request passes through unchanged.
     */
    override fun checkRequest(request: RoomRequest): RoomRequest {
        return request
    }

    override suspend fun executeRepo(request: RoomRequest, refresh: Boolean): Flow<List<RoomModel>> {
        return repository.fetchRooms(request)
    }

}
