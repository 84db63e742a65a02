/*
 * Pages through shared message payloads for a SharedRequest via
 * CommoRepository.fetchMessageSharedByType, returning the socket module's MessagePayload type
 * directly.
 */
package com.talsazo.hrd.data.domain

import androidx.paging.PagingData
import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.SharedRequest
import com.talsazo.hrd.data.repository.CommoRepository
import com.talsazo.socket.model.message.MessagePayload
import kotlinx.coroutines.flow.Flow

class FetchMessageSharedByTypeUseCase(private val repository: CommoRepository) :
    BaseUseCase<SharedRequest, PagingData<MessagePayload>>() {
    override suspend fun executeRepo(
        request: SharedRequest,
        isRefresh: Boolean
    ): Flow<PagingData<MessagePayload>> {
        // FetchMessageSharedUseCase takes the same SharedRequest but returns a single SharedModel,
        // whereas this call returns paged raw payloads; isRefresh is ignored here.
        return repository.fetchMessageSharedByType(request)
    }

    override fun checkRequest(request: SharedRequest): SharedRequest {
        return request
    }
}
