/*
 * Deletes one learning-result upload file, or every one of them, for the current external
 * training. It sets the view model's delete loading state around the request and sends each
 * emission to a DeleteLearningResultUploadFileCollector holding the same fileId.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class DeleteLearningResultUploadFileAction(
    private val viewModel: ExternalTrainingDetailViewModelImpl,
    private val fileId: Int?
) {

    suspend fun run() {
        // A null fileId means delete all, and the collector reads that same null as a signal to
        // drop every attachment row.
        val source = if (fileId != null) {
            viewModel.externalTrainingRepository.deleteLearningResultUploadFile(
                viewModel.externalTrainingId,
                fileId
            )
        } else
            viewModel.externalTrainingRepository.deleteAllLearningResultUploadFile(viewModel.externalTrainingId)

        // onStart sets loading before the request and onCompletion clears it on success or
        // failure. catch sends upstream errors to deleteFileError.
        source.onCompletion { viewModel.deleteFileLoadingFalse() }.onStart {
            viewModel.deleteFileLoadingTrue()
        }.catch { viewModel.deleteFileError(it) }
            .collect(DeleteLearningResultUploadFileCollector(viewModel, fileId))
    }
}
