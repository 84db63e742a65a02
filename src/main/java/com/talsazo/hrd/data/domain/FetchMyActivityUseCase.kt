/*
 * Pages through EnrollChatModel items for a MyActivityRequest from the core module, using
 * TransactionRepository.fetchMyActivity; it is the only use case in this package built on
 * TransactionRepository.
 */
package com.talsazo.hrd.data.domain

import androidx.paging.PagingData
import com.talsazo.core.base.BaseUseCase
import com.talsazo.core.model.request.transaction.MyActivityRequest
import com.talsazo.hrd.data.model.ui.EnrollChatModel
import com.talsazo.hrd.data.repository.TransactionRepository
import kotlinx.coroutines.flow.Flow

class FetchMyActivityUseCase(private val repository: TransactionRepository) :
    BaseUseCase<MyActivityRequest,  PagingData<EnrollChatModel>>() {

    override suspend fun executeRepo(
        request: MyActivityRequest,
        isRefresh: Boolean
    ): Flow<PagingData<EnrollChatModel>> {
        // The repository returns paged data, and this use case ignores isRefresh and does not
        // validate the request.
        return repository.fetchMyActivity(request)
    }

    override fun checkRequest(request: MyActivityRequest): MyActivityRequest {
        return request
    }
}
