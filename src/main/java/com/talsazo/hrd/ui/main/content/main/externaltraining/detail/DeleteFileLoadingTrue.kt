/*
 * Emits true on loadingIndicator to begin the file deletion loading state.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

internal suspend fun ExternalTrainingDetailViewModelImpl.deleteFileLoadingTrue() {
    loadingIndicator.emit(true)
}
