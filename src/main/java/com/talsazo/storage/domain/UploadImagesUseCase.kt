package com.talsazo.storage.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.storage.model.response.UploadUrlResponse
import java.io.File
import retrofit2.Response
import storage.StorageApi

/**
“uploadImages” UseCase.
 *
 */

class UploadImagesUseCase(private val repository: StorageApi)
    : FlowRequestHandler<Pair<UploadUrlResponse,File>, Response<Unit>>() {
    override fun checkRequest(request: Pair<UploadUrlResponse,File>): Pair<UploadUrlResponse,File> {
        return request
    }

    /**
     * Sends the file in second, along with the UploadUrlResponse in first, to uploadImages. The
     * flag statusRetry is not used.
     */
    override suspend fun executeRepo(request: Pair<UploadUrlResponse,File>, statusRetry: Boolean)= repository.uploadImages(request.first,request.second)

}
