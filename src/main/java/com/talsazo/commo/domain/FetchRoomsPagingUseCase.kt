/*
 * Wraps CommoRepository.fetchRoomsPaging as a FlowRequestHandler step, turning a RoomRequest into
 * a flow of paged ForwardModel items with no mapping in between.
 */
package com.talsazo.commo.domain

import androidx.paging.PagingData
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.commo.model.request.RoomRequest
import com.talsazo.commo.model.ui.ForwardModel
import com.talsazo.commo.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class FetchRoomsPagingUseCase(private val repository: CommoRepository) :
    FlowRequestHandler<RoomRequest, PagingData<ForwardModel>>() {
    /**
     * Accepts every RoomRequest as given; no field is checked or altered before it reaches the
     * repository call.
     */
    override fun checkRequest(request: RoomRequest): RoomRequest {
        return request
    }

    override suspend fun executeRepo(
        request: RoomRequest,
        statusRetry: Boolean
    ): Flow<PagingData<ForwardModel>> {
        return repository.fetchRoomsPaging(request)
    }

}
