/*
 * Routes an upload request and its optional file to the multipart or the single-file use case by
 * file size, returning whichever Response that use case's execute yields.
 */
package com.talsazo.storage.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import retrofit2.Response

class UploadFileRouterUseCase(
    private val uploadSingleFileUseCase: UploadUrlUseCase2,
    private val uploadMultipartFileUseCase: MultipartUploadUseCase
) : FlowRequestHandler<Pair<UploadUrlRequest, File?>, Response<Unit>>() {

    /**
     * No validation here, so every pair, including one with a null file, reaches executeRepo
     * unchanged.
     */
    override fun checkRequest(request: Pair<UploadUrlRequest, File?>): Pair<UploadUrlRequest, File?> = request

    // Files larger than 50 MB are uploaded in parts; a missing file counts as size 0.
    override suspend fun executeRepo(
        request: Pair<UploadUrlRequest, File?>,
        statusRetry: Boolean
    ) = when {
        (request.second?.length() ?: 0L) > 52428800L -> uploadMultipartFileUseCase.execute(request)
        else -> uploadSingleFileUseCase.execute(request)
    }
}
