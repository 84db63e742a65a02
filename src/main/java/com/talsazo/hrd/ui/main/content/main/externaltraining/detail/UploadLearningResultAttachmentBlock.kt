package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import androidx.lifecycle.viewModelScope
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class UploadLearningResultAttachmentBlock(
    private val contentType:String,
    private val file:File,
    private val viewModel: ExternalTrainingDetailViewModelImpl
) {
    suspend fun run() {
        // Calendar.MONTH counts from zero, so the +1 gives 1 to 12, unpadded; March goes into the
        // folder "3".
        val calendar=Calendar.getInstance()
        val uploadUrlRequest=UploadUrlRequest(
            extension = contentType,
            filePath = "learn/external-training/${calendar.get(Calendar.YEAR)}/${calendar.get(Calendar.MONTH)+1}/${file.name}"
        )
        viewModel.externalTrainingRepository.getUploadFileId(
            viewModel.externalTrainingId
        )
            .onStart(uploadAttachmentStarted(viewModel))
            .catch(uploadAttachmentStartFailed(viewModel))
            .collect { uploadFileId ->
                viewModel.viewModelScope.launch {
                    viewModel.uploadFileUseCase
                        .execute(uploadUrlRequest to file)
                        .catch(uploadFileFailed(viewModel))
                        .collect {
                            // The same uploadUrlRequest used for the upload is saved, so the
                            // stored path matches the uploaded one.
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
