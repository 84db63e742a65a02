package com.talsazo.hrd.data.domain

import androidx.paging.PagingData
import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.RoomRequest
import com.talsazo.hrd.data.model.ui.ForwardModel
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

/**
 * Paged version of room fetching for the same RoomRequest; it emits ForwardModel pages rather than
 * a full RoomModel list.
 */
class FetchRoomsPagingUseCase(private val repository: CommoRepository) :
    BaseUseCase<RoomRequest, Flow<PagingData<ForwardModel>>>() {
    /**
     * The request passes through unchanged.
     */
    override fun checkRequest(request: RoomRequest): RoomRequest {
        return request
    }

    override suspend fun executeRepo(
        request: RoomRequest,
        refresh: Boolean
    ): Flow<PagingData<ForwardModel>> {
        return repository.fetchRoomsPaging(request)
    }

}
