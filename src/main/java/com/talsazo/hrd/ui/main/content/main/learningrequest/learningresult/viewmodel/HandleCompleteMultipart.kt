/*
 * Ends a multipart upload by sending the saved request's filePath and the file name to
 * fetchLastUpload; the response body is not read.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.storage.model.request.UploadInputFileRequest
import retrofit2.Response

internal fun LearningResultViewModelImpl.handleCompleteMultipart(response: Response<Unit>) {
    val request = requestUpload?.let { request ->
        request.filePath?.let { filePath ->
            UploadInputFileRequest(filePath = filePath, fileName = requestFile?.name.orEmpty())
        }
    }
    when {
        // Skipped when requestUpload or its filePath is null.
        request == null -> Unit
        else -> fetchLastUpload(request)
    }
}
