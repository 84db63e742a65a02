/*
 * After an upload finishes, asks the view model for the uploaded file's path and passes the
 * caller's success callback on unchanged.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import retrofit2.Response

internal class UploadAttachmentResultHandler(
        private val viewModel: LearningRequestFormViewModelImpl,
        private val request: UploadUrlRequest,
        private val file: File,
        private val successAction: (LearningRequestUploadFilePathResponse) -> Unit
    ) {
        /**
         * The upload response is never read. Reaching this handler only means the upload
         * succeeded.
         */
        suspend operator fun invoke(res: Response<Unit>) {

            // The body reuses the storage path sent with the upload and pairs it with the local
            // file's name.
            viewModel.getUploadFilePath(
                body = mapOf(
                    "input_file" to (request.filePath ?: ""),
                    "input_filename" to file.name
                ),
                successAction = successAction
            )
        }
    }
