/*
 * Deletes message history by handing a DeleteMessageRequest unchanged to
 * CommoRepository.deleteMessageHistory, and the handler's result type is a nullable String.
 */
package com.talsazo.commo.domain

import com.talsazo.commo.model.request.DeleteMessageRequest
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.core.base.FlowRequestHandler
import com.google.gson.JsonElement

class DeleteMessageHistoryUseCase (private val repository: CommoRepository) : FlowRequestHandler<DeleteMessageRequest, String?>() {

    override fun checkRequest(request: DeleteMessageRequest) = request

    /**
     * The isRetry flag is not read, so first calls and retries behave the same.
     */
    override suspend fun executeRepo(requestBody: DeleteMessageRequest, isRetry: Boolean) = repository.deleteMessageHistory(requestBody)

}
