/*
 * Loads one account's detail from OMRepository.fetchAccountDetail using an Int id, producing a
 * nullable AccountModel.
 */
package com.talsazo.commo.domain

import com.talsazo.core.model.ui.AccountModel

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.response.ManageUserResponse

class FetchAccountDetailByIdUseCase (private val repository: OMRepository) : FlowRequestHandler<Int, AccountModel?>() {

    /**
     * Any Int, including zero or a negative value, passes through unchecked.
     */
    override fun checkRequest(request: Int): Int {
        return request
    }

    override suspend fun executeRepo(requestBody: Int, isRetry: Boolean) = repository.fetchAccountDetail(requestBody)
}
