/*
 * Continues a certificate upload once a presigned URL response arrives by passing the file, the
 * upload URL response and the certificate request on to uploadFileUseCase.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.storage.model.request.UploadFileCertificateRequest
import com.talsazo.storage.model.response.GetPreSignedUrlResponse
import com.talsazo.storage.model.response.UploadUrlResponse
import java.io.File

private suspend fun LearningResultViewModelImpl.onPreSignedCer(
    file: File,
    uploadResponse: UploadUrlResponse,
    certificateUpload: UploadFileCertificateRequest,
    response: GetPreSignedUrlResponse
) {
    uploadFileUseCase(file, uploadResponse, certificateUpload)
}
