/*
 * Loads room details for a RoomInfoRequest through CommoRepository.fetchRoomInfo, giving a
 * nullable RoomInfoModel.
 */
package com.talsazo.commo.domain

import com.talsazo.commo.model.ui.RoomInfoModel

import com.talsazo.commo.model.request.RoomInfoRequest
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.core.base.FlowRequestHandler
import com.google.gson.JsonElement

class FetchRoomInfoUseCase (private val repository: CommoRepository) : FlowRequestHandler<RoomInfoRequest, RoomInfoModel?>() {

    override fun checkRequest(request: RoomInfoRequest) = request

    /**
     * isRetry is unused, and the request body is forwarded exactly as passed in.
     */
    override suspend fun executeRepo(requestBody: RoomInfoRequest, isRetry: Boolean) = repository.fetchRoomInfo(requestBody)

}
