/*
 * Prepares the presigned-URL step of a certificate upload by building a storage request and a
 * certificate request from the upload request, then passing both to fetchPreSignedCer.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.storage.model.request.GetStorageRequest
import com.talsazo.storage.model.request.UploadFileCertificateRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.UploadUrlResponse
import java.io.File
import kotlin.collections.listOf

internal suspend fun LearningResultViewModelImpl.onUploadCertificateS3(
    uploadRequest: UploadUrlRequest,
    file: File,
    response: UploadUrlResponse
) {
    val request = GetStorageRequest(
        listOf(uploadRequest.filePath.orEmpty()),
        typeFor = uploadRequest.contentType
    )
    // A null filePath becomes an empty string here and in the storage request.
    val certificateRequest = UploadFileCertificateRequest(uploadRequest.filePath.orEmpty(),file.name.orEmpty())
    fetchPreSignedCer(file, request, certificateRequest, response)
}
