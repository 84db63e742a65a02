/*
 * Pushes a file deletion error to the view model's errorIndicator.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

internal suspend fun ExternalTrainingDetailViewModelImpl.deleteFileError(e: Throwable) {
    errorIndicator.emit(e)
}
