/*
 * Deletes message history by handing a DeleteMessageRequest to
 * CommoRepository.deleteMessageHistory and returning the String flow it produces.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.DeleteMessageRequest
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class DeleteMessageHistoryUseCase(private val repository: CommoRepository) :
    BaseUseCase<DeleteMessageRequest, String>() {

    override suspend fun executeRepo(
        request: DeleteMessageRequest,
        isRefresh: Boolean
    ): Flow<String> {
        return repository.deleteMessageHistory(request)
    }

    /**
     * No validation happens here, so the request reaches the repository exactly as the caller
     * built it.
     */
    override fun checkRequest(request: DeleteMessageRequest): DeleteMessageRequest {
        return request
    }
}
