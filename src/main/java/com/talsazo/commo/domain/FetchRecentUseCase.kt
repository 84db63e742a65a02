/*
 * Fetches recent rooms as a List of PeopleModel by forwarding a RoomRequest to
 * CommoRepository.fetchRecentRoom.
 */
package com.talsazo.commo.domain

import com.talsazo.core.model.ui.PeopleModel

import com.talsazo.commo.model.request.RoomRequest
import com.talsazo.commo.model.response.RoomResponse
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.core.base.FlowRequestHandler

class FetchRecentUseCase (private val repository: CommoRepository) : FlowRequestHandler<RoomRequest, List<PeopleModel>>() {

    /**
     * The request is returned unchanged, and nothing here checks its fields.
     */
    override fun checkRequest(request: RoomRequest) = request

    override suspend fun executeRepo(requestBody: RoomRequest, isRetry: Boolean) = repository.fetchRecentRoom(requestBody)

}
