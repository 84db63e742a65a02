/*
 * Uploads the chosen attachment under a year and month storage path. When the upload succeeds,
 * UploadAttachmentResultHandler asks for the stored file's path and passes it to the callback.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

internal class UploadAttachmentAction(
        private val contentType: String,
        private val file: File,
        private val viewModel: LearningRequestFormViewModelImpl,
        private val successAction: (LearningRequestUploadFilePathResponse) -> Unit
    ) {

        suspend operator fun invoke(scope: CoroutineScope) {

            // Calendar.MONTH counts from zero, so the third month reads as 2 and gives a path
            // segment of 3.
            val request = Calendar.getInstance().let { now ->
                UploadUrlRequest(
                    contentType = contentType,
                    filePath = "learn/request_form/${now[Calendar.YEAR]}/${now[Calendar.MONTH] + 1}/${file.name}"
                )
            }

            val flow = viewModel.uploadFileUseCase.execute(request to file)

            with(viewModel) {
                // Runs onSuccess with the view model as receiver. The same request goes to the
                // handler so it reuses the upload's file path.
                flow.onSuccess { UploadAttachmentResultHandler(viewModel, request, file, successAction)(it) }
            }
        }
    }
