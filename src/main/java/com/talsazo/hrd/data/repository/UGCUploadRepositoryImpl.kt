/*
 * Sends a UGC upload through UGCUploadService and reduces the reply to a Boolean success flag.
 * fetchUpdate builds a one-off ApiCallTask: callService passes the request's type and id plus a
 * UGCUploadFileRequest made from its file and filename, mapResponse turns the BaseResponse into
 * the result, and execute returns it as a Flow.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.request.dashboard.UGCUploadFileRequest
import com.talsazo.hrd.data.model.request.dashboard.UGCUploadRequest
import com.talsazo.hrd.data.remote.service.UGCUploadService
import kotlinx.coroutines.flow.Flow

class UGCUploadRepositoryImpl(private val service: UGCUploadService) : UGCUploadRepository {

    override suspend fun fetchUpdate(request: UGCUploadRequest): Flow<Boolean> {
        return object : ApiCallTask<BaseResponse<Any>, Boolean>() {
            override suspend fun callService(): BaseResponse<Any> {
                return service.fetchUpdate(
                    request.type,
                    request.id,
                    UGCUploadFileRequest(
                        request.inputFile,
                        request.inputFilename
                    )
                )
            }

            /**
             * Only status 201 counts as success, so a reply of 200 or any other code maps to
             * false.
             */
            override fun mapResponse(from: BaseResponse<Any>): Boolean {
                return from.statusCode == 201
            }
        }.execute()
    }
}
