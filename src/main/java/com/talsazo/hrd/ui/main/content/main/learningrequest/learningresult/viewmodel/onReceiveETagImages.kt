/*
 * Completes a multipart upload once a part's ETag data arrives, sending that part as the only one.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.storage.model.request.MultipartCompleteRequest

private suspend fun LearningResultViewModelImpl.onReceiveETagImages(
    uploadId: String,
    data: MultipartCompleteRequest.PartData
) {
    val partData = arrayListOf(data)
    // The file path stays null if requestUpload is unset.
    val complete = MultipartCompleteRequest(uploadId, partData, requestUpload?.filePath)
    fetchCompleteMultipart(complete)
}
