/*
 * Uploads a form attachment through uploadFileUseCase to a storage path built from the current
 * year, month and file name. The loading display is shown when the flow starts, and upstream
 * errors are reported through reportUploadFormAttachmentError. Each emitted value goes to
 * UploadFormAttachmentCollector with the request, file and success callback.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal suspend inline fun ExternalTrainingDetailViewModelImpl.uploadFormAttachmentFlow(
    contentType: String,
    file: File,
    noinline successAction: (response: LearningRequestUploadFilePathResponse?) -> Unit
) {
    val calendar = Calendar.getInstance()
    // Calendar months start at zero, so March gives the month segment 3.
    val uploadUrlRequest = UploadUrlRequest(
        filePath = "learn/external-training/${calendar[Calendar.YEAR]}/${calendar[Calendar.MONTH] + 1}/${file.name}",
        contentType = contentType
    )
    uploadFileUseCase
        .execute(uploadUrlRequest to file)
        .onStart { showUploadFormAttachmentLoading(this) }
        .catch { reportUploadFormAttachmentError(this, it) }
        .collect(UploadFormAttachmentCollector(this, uploadUrlRequest, file, successAction))
}
