/*
 * Once the file upload response arrives, continues the chain by calling fetchUploadECerQuestion
 * with the same certificate request.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.storage.model.request.UploadFileCertificateRequest
import retrofit2.Response

private suspend fun LearningResultViewModelImpl.onUploadFileUseCase(
    request: UploadFileCertificateRequest,
    response: Response<Unit>
) {
    fetchUploadECerQuestion(request)
}
