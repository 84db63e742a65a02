package com.talsazo.storage.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.UploadUrlResponse
import storage.StorageApi

/**
“fetchUploadUrl” UseCase.
 *
 */

class UploadUrlUseCase(private val repository: StorageApi)
    : FlowRequestHandler<UploadUrlRequest, UploadUrlResponse>() {
    override fun checkRequest(request: UploadUrlRequest): UploadUrlRequest {
        return request
    }

    /**
     * The flag statusRetry is not used, and checkRequest passes every request through unchanged
     * to fetchUploadUrl.
     */
    override suspend fun executeRepo(request: UploadUrlRequest, statusRetry: Boolean)= repository.fetchUploadUrl(request)


}
