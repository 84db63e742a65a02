package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.ForwardRequest
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

/**
 * Forwards a message; the Boolean flow from the repository goes to callers without mapping.
 */
class ForwardMessageUseCase(private val repository: CommoRepository) :
    BaseUseCase<ForwardRequest, Flow<Boolean>>() {
    /**
     * The request passes through unchanged.
     */
    override fun checkRequest(request: ForwardRequest): ForwardRequest {
        return request
    }

    override suspend fun executeRepo(request: ForwardRequest, refresh: Boolean): Flow<Boolean> {
        return repository.forwardMessage(request)
    }

}
