/*
 * Fetches one RoomInfoModel for a RoomInfoRequest from CommoRepository.fetchRoomInfo.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.RoomInfoRequest
import com.talsazo.hrd.data.model.ui.RoomInfoModel
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class FetchRoomInfoUseCase(private val repository: CommoRepository) :
    BaseUseCase<RoomInfoRequest, RoomInfoModel>() {

    override suspend fun executeRepo(
        request: RoomInfoRequest,
        isRefresh: Boolean
    ): Flow<RoomInfoModel> {
        // The flow is returned exactly as the repository builds it; isRefresh is ignored and the
        // request is not validated.
        return repository.fetchRoomInfo(request)
    }

    override fun checkRequest(request: RoomInfoRequest): RoomInfoRequest {
        return request
    }
}
