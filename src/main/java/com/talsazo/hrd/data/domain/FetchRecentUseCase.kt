/*
 * Fetches recent rooms for a RoomRequest from CommoRepository.fetchRecentRoom and returns them as
 * a complete List of PeopleModel, not as paged data.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.RoomRequest
import com.talsazo.hrd.data.model.ui.PeopleModel
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class FetchRecentUseCase(private val repository: CommoRepository) :
    BaseUseCase<RoomRequest, List<PeopleModel>>() {

    override suspend fun executeRepo(
        request: RoomRequest,
        isRefresh: Boolean
    ): Flow<List<PeopleModel>> {
        // isRefresh is not passed on, and the request goes through checkRequest unchanged.
        return repository.fetchRecentRoom(request)
    }

    override fun checkRequest(request: RoomRequest): RoomRequest {
        return request
    }
}
