/*
 * Runs a room search: a SearchRequest passes unchanged through checkRequest to
 * CommoRepository.searchRooms, whose flow of SearchRoomModel is returned directly.
 */
package com.talsazo.commo.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.commo.model.request.SearchRequest
import com.talsazo.commo.model.ui.SearchRoomModel
import com.talsazo.commo.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class SearchRoomUseCase(private val repository: CommoRepository) :
    FlowRequestHandler<SearchRequest, SearchRoomModel>() {
    override fun checkRequest(request: SearchRequest): SearchRequest {
        return request
    }

    /**
     * Any value of statusRetry leads to the same searchRooms call with the same request.
     */
    override suspend fun executeRepo(
        request: SearchRequest,
        statusRetry: Boolean
    ): Flow<SearchRoomModel> {
        return repository.searchRooms(request)
    }

}
