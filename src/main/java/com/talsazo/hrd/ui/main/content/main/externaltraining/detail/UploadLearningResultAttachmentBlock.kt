/*
 * Uploads a learning-result attachment in three chained steps: fetch an upload id for the
 * training, upload the file to a year/month storage path, then save the path and id on the view
 * model. The loading indicator is switched on when the id request starts. Errors from either
 * request are reported through the error indicator instead of being thrown. The later steps run in
 * coroutines launched in viewModelScope, so run returns once the id flow completes, not when the
 * upload or the save finishes.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import androidx.lifecycle.viewModelScope
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class UploadLearningResultAttachmentBlock(
    private val contentType:String,
    private val file:File,
    private val viewModel: ExternalTrainingDetailViewModelImpl
) {
    suspend fun run() {
        val calendar=Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1, and the month is not zero-padded: for
        // cert.pdf in March the path ends in /3/cert.pdf. Year and month come from one Calendar
        // read, so they match.
        val uploadUrlRequest=UploadUrlRequest(
            contentType = contentType,
            filePath = "learn/external-training/${calendar.get(Calendar.YEAR)}/${calendar.get(Calendar.MONTH)+1}/${file.name}"
        )
        viewModel.externalTrainingRepository.getUploadFileId(
            viewModel.externalTrainingId
        )
            .onStart(uploadAttachmentStarted(viewModel))
            .catch(uploadAttachmentStartFailed(viewModel))
            .collect { uploadFileId ->
                viewModel.viewModelScope.launch {
                    // Each emitted id starts a separate upload of the same file with the same
                    // request.
                    viewModel.uploadFileUseCase
                        .execute(uploadUrlRequest to file)
                        .catch(uploadFileFailed(viewModel))
                        .collect {
                            // Every emission of the upload flow saves once, using the id captured
                            // from the outer collect.
                            viewModel.viewModelScope.launch {
                                saveUploadedAttachment(
                                    viewModel,
                                    uploadUrlRequest,
                                    file,
                                    uploadFileId
                                )
                            }
                        }
                }
            }
    }
}

/**
 * Shaped for onStart: turns loading on; uploadLearningResultFile's onCompletion turns it off.
 */
internal fun <T> uploadAttachmentStarted(
    viewModel: ExternalTrainingDetailViewModelImpl
): suspend FlowCollector<T>.() -> Unit = {
    viewModel.loadingIndicator.emit(true)
}

/**
 * Shaped for catch: a failed upload-id request is reported without rethrowing.
 */
internal fun <T> uploadAttachmentStartFailed(
    viewModel: ExternalTrainingDetailViewModelImpl
): suspend FlowCollector<T>.(Throwable) -> Unit = { error ->
    viewModel.errorIndicator.emit(error)
}

/**
 * Shaped for catch: a failed file upload is reported without rethrowing.
 */
internal fun <T> uploadFileFailed(
    viewModel: ExternalTrainingDetailViewModelImpl
): suspend FlowCollector<T>.(Throwable) -> Unit = { error ->
    viewModel.errorIndicator.emit(error)
}

/**
 * Saves the uploaded path under the given upload id and adds the file to the learning-result tab.
 */
internal suspend fun saveUploadedAttachment(
    viewModel: ExternalTrainingDetailViewModelImpl,
    uploadUrlRequest: UploadUrlRequest,
    file: File,
    uploadFileId: Int
) = viewModel.uploadLearningResultFile(uploadUrlRequest, file, uploadFileId)
