/*
 * Fetches room members as pages by fitting the hrd package's CommoRepository.fetchRoomMembers into
 * BaseUseCase, so a RoomMemberRequest becomes a flow of PagingData of RoomMemberModel.
 */
package com.talsazo.hrd.data.domain

import androidx.paging.PagingData
import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.RoomMemberRequest
import com.talsazo.hrd.data.model.ui.RoomMemberModel
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class FetchRoomMembersUseCase(private val repository: CommoRepository) :
    BaseUseCase<RoomMemberRequest, PagingData<RoomMemberModel>>() {
    override fun checkRequest(request: RoomMemberRequest): RoomMemberRequest {
        return request
    }

    /**
     * Unlike the FlowRequestHandler use cases, this one extends BaseUseCase and its flag is named
     * refresh; either value leads to the same fetchRoomMembers call.
     */
    override suspend fun executeRepo(
        request: RoomMemberRequest,
        refresh: Boolean
    ): Flow<PagingData<RoomMemberModel>> {
        return repository.fetchRoomMembers(request)
    }

}
