/*
 * Routes a ForwardRequest through FlowRequestHandler to CommoRepository.forwardMessage and exposes
 * the result as a flow of Boolean.
 */
package com.talsazo.commo.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.commo.model.request.ForwardRequest
import com.talsazo.commo.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class ForwardMessageUseCase(private val repository: CommoRepository) :
    FlowRequestHandler<ForwardRequest, Boolean>() {
    override fun checkRequest(request: ForwardRequest): ForwardRequest {
        return request
    }

    /**
     * The Boolean values come straight from the repository flow; statusRetry does not change which
     * call is made.
     */
    override suspend fun executeRepo(request: ForwardRequest, statusRetry: Boolean): Flow<Boolean> {
        return repository.forwardMessage(request)
    }

}
