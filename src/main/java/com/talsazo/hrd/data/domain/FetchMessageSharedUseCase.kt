/*
 * Fetches one SharedModel for a SharedRequest from CommoRepository.fetchMessageShared.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.SharedRequest
import com.talsazo.hrd.data.model.ui.SharedModel
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class FetchMessageSharedUseCase(private val repository: CommoRepository) :
    BaseUseCase<SharedRequest, SharedModel>() {
    override suspend fun executeRepo(
        request: SharedRequest,
        isRefresh: Boolean
    ): Flow<SharedModel> {
        // The request passes through checkRequest unchanged and isRefresh is ignored, so the
        // result depends on the SharedRequest alone.
        return repository.fetchMessageShared(request)
    }

    override fun checkRequest(request: SharedRequest): SharedRequest {
        return request
    }
}
