package com.talsazo.storage.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.storage.model.request.GetStorageRequest
import com.talsazo.storage.model.response.GetPreSignedUrlResponse
import storage.StorageApi

/**
“getPreSignedUrl” UseCase.
 *
 */

class GetPreSignedUrlUseCase(private val repository: StorageApi)
    : FlowRequestHandler<GetStorageRequest, GetPreSignedUrlResponse>() {
    override fun checkRequest(request: GetStorageRequest): GetStorageRequest {
        return request
    }

    /**
     * checkRequest does no validation, so every request goes to getPreSignedUrl as given, whatever
     * statusRetry is.
     */
    override suspend fun executeRepo(request: GetStorageRequest, statusRetry: Boolean)= repository.getPreSignedUrl(request)


}
