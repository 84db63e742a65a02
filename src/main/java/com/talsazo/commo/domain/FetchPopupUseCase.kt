/*
 * Asks CommoRepository.fetchPopup for a Boolean result, and because the request type is Unit,
 * there is no input.
 */
package com.talsazo.commo.domain

import com.talsazo.commo.model.response.PopupVersionResponse
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.core.base.FlowRequestHandler

class FetchPopupUseCase (private val repository: CommoRepository) : FlowRequestHandler<Unit, Boolean>() {

    /**
     * The empty body returns Unit.
     */
    override fun checkRequest(request: Unit) { }

    override suspend fun executeRepo(requestBody: Unit, isRetry: Boolean) = repository.fetchPopup()

}
