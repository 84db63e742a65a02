/*
 * Loads activity entries as paged EnrollChatModel data by forwarding a MyActivityRequest to
 * TransactionRepository.fetchMyActivity, the only use case here backed by that repository.
 */
package com.talsazo.commo.domain

import androidx.paging.PagingData
import com.talsazo.core.model.ui.EnrollChatModel

import com.talsazo.commo.repository.TransactionRepository
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.transaction.MyActivityRequest
import com.talsazo.core.model.response.transaction.MyActivityResponse

class FetchMyActivityUseCase (private val repository: TransactionRepository) : FlowRequestHandler<MyActivityRequest, PagingData<EnrollChatModel>>() {

    override fun checkRequest(request: MyActivityRequest): MyActivityRequest {
        return request
    }

    /**
     * isRetry is not passed on, so retries reach the repository the same way first calls do.
     */
    override suspend fun executeRepo(requestBody: MyActivityRequest, isRetry: Boolean) = repository.fetchMyActivity(requestBody)
}
