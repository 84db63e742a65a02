/*
 * Fetches a full, non-paged list of MessageModel by forwarding a MessageRequest to
 * CommoRepository.fetchMessageList.
 */
package com.talsazo.commo.domain

import com.talsazo.commo.model.ui.MessageModel

import com.talsazo.commo.model.request.MessageRequest
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.core.base.FlowRequestHandler
import com.google.gson.JsonElement

class FetchMessageListUseCase (private val repository: CommoRepository) : FlowRequestHandler<MessageRequest, List<MessageModel>>() {

    /**
     * The expression body returns the request itself, so nothing is validated or rejected.
     */
    override fun checkRequest(request: MessageRequest) = request

    override suspend fun executeRepo(requestBody: MessageRequest, isRetry: Boolean) = repository.fetchMessageList(requestBody)

}
