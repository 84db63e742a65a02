/*
 * Follows an attachment upload by asking the repository for the form's file path and passing the
 * result to a success callback.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import retrofit2.Response

class UploadFormAttachmentCollector(
    private val viewModel: ExternalTrainingDetailViewModelImpl,
    private val request: UploadUrlRequest,
    private val file: File,
    private val successAction: (LearningRequestUploadFilePathResponse?) -> Unit
): FlowCollector<Response<Unit>> {
    /**
     * The response value is not inspected, and each emit launches a new coroutine in the view
     * model's scope, so emit returns without waiting for the lookup.
     */
    override suspend fun emit(value: Response<Unit>) {
        viewModel.viewModelScope.launch {
            // A null request file path is sent as an empty string; loading is switched off when
            // the lookup flow ends either way, and a failure goes to the error indicator instead
            // of the callback.
            viewModel.externalTrainingRepository.getFormUploadFilePath(
                mapOf(
                    "input_file" to (request.filePath ?: ""),
                    "input_filename" to file.name
                ),
                viewModel.externalTrainingId
            )
                .onCompletion { viewModel.loadingIndicator.emit(false) }
                .catch { e -> viewModel.errorIndicator.emit(e) }
                .collect { successAction(it) }
        }
    }
}
