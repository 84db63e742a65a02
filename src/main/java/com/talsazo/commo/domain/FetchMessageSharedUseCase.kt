/*
 * Fetches shared content for a SharedRequest via CommoRepository.fetchMessageShared, producing a
 * nullable SharedModel rather than paged data.
 */
package com.talsazo.commo.domain

import com.talsazo.commo.model.ui.SharedModel

import com.talsazo.commo.model.request.SharedRequest
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.core.base.FlowRequestHandler
import com.google.gson.JsonElement

class FetchMessageSharedUseCase (private val repository: CommoRepository) : FlowRequestHandler<SharedRequest, SharedModel?>() {

    /**
     * The request passes through unchanged, and no validation occurs.
     */
    override fun checkRequest(request: SharedRequest) = request

    override suspend fun executeRepo(requestBody: SharedRequest, isRetry: Boolean) = repository.fetchMessageShared(requestBody)

}
