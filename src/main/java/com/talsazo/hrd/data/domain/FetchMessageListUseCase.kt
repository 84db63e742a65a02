/*
 * Fetches messages for a MessageRequest from CommoRepository.fetchMessageList and returns them as
 * a complete List of MessageModel, not as PagingData.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.commo.MessageRequest
import com.talsazo.hrd.data.model.ui.MessageModel
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class FetchMessageListUseCase(private val repository: CommoRepository) :
    BaseUseCase<MessageRequest, List<MessageModel>>() {

    override suspend fun executeRepo(
        request: MessageRequest,
        isRefresh: Boolean
    ): Flow<List<MessageModel>> {
        // isRefresh is not forwarded, and checkRequest below hands back the same request without
        // changing it.
        return repository.fetchMessageList(request)
    }

    override fun checkRequest(request: MessageRequest): MessageRequest {
        return request
    }
}
