package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.PopupRequest
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

/**
 * Updates popup state; callers get the repository's Boolean flow without mapping.
 */
class UpdatePopupUseCase(private val repository: CommoRepository) :
    BaseUseCase<PopupRequest, Flow<Boolean>>() {
    /**
     * The request passes through unchanged.
     */
    override fun checkRequest(request: PopupRequest): PopupRequest {
        return request
    }

    override suspend fun executeRepo(request: PopupRequest, refresh: Boolean): Flow<Boolean> {
        return repository.updatePopup(request)
    }

}
