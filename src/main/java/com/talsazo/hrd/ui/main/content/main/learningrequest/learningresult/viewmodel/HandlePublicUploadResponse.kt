package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.PublicUploadResponse
import java.io.File

private fun LearningResultViewModelImpl.handlePublicUploadResponse(
    response: PublicUploadResponse,
    request: UploadUrlRequest,
    file: File
) {
    with(response) {
        // Only id, name and code come from the response; uuid stays empty and source null.
        attachFileSuccess = BaseAttachment(
            id = id ?: 0,
            name = name ?: "",
            code = code,
            uuid = "",
            source = null
        )
        // handleCompleteMultipart later builds its request from these, so set them before
        // fetching.
        requestUpload = request
        requestFile = file
        fetchPreSignUploadUrl(request = request, file = file)
    }
}
