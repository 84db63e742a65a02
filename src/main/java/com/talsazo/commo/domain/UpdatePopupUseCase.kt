/*
 * Sends a PopupRequest to CommoRepository.updatePopup via the FlowRequestHandler contract and
 * returns its flow of Boolean unchanged.
 */
package com.talsazo.commo.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.commo.model.request.PopupRequest
import com.talsazo.commo.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class UpdatePopupUseCase(private val repository: CommoRepository) :
    FlowRequestHandler<PopupRequest, Boolean>() {
    /**
     * Adds no checks of its own; the PopupRequest is forwarded as given.
     */
    override fun checkRequest(request: PopupRequest): PopupRequest {
        return request
    }

    override suspend fun executeRepo(request: PopupRequest, statusRetry: Boolean): Flow<Boolean> {
        return repository.updatePopup(request)
    }

}
