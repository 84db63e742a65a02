/*
 * Pages through shared message payloads of a given kind: a SharedRequest goes unchanged to
 * CommoRepository.fetchMessageSharedByType, yielding PagingData of MessagePayload.
 */
package com.talsazo.commo.domain

import androidx.paging.PagingData
import com.talsazo.socket.model.message.MessagePayload

import com.talsazo.commo.model.request.SharedRequest
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.core.base.FlowRequestHandler
import com.google.gson.JsonElement

class FetchMessageSharedByTypeUseCase (private val repository: CommoRepository) : FlowRequestHandler<SharedRequest, PagingData<MessagePayload>>() {

    override fun checkRequest(request: SharedRequest) = request

    /**
     * FetchMessageSharedUseCase takes the same SharedRequest, but this one calls a different
     * repository method and returns paged data.
     */
    override suspend fun executeRepo(requestBody: SharedRequest, isRetry: Boolean) = repository.fetchMessageSharedByType(requestBody)

}
