/*
 * Emits false on loadingIndicator to end the file deletion loading state.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

internal suspend fun ExternalTrainingDetailViewModelImpl.deleteFileLoadingFalse() {
    loadingIndicator.emit(false)
}
