package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.SearchRequest
import com.talsazo.hrd.data.model.ui.SearchRoomModel
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

/**
 * The search result arrives as one SearchRoomModel, not as a list or as paged data.
 */
class SearchRoomUseCase(private val repository: CommoRepository) :
    BaseUseCase<SearchRequest, Flow<SearchRoomModel>>() {
    /**
     * No check is applied; the request reaches searchRooms as given.
     */
    override fun checkRequest(request: SearchRequest): SearchRequest {
        return request
    }

    override suspend fun executeRepo(
        request: SearchRequest,
        refresh: Boolean
    ): Flow<SearchRoomModel> {
        return repository.searchRooms(request)
    }

}
