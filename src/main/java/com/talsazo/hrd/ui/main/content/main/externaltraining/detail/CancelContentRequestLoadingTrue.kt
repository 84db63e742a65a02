/*
 * Emits true on loadingIndicator to begin the content request cancellation loading state.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

internal suspend fun ExternalTrainingDetailViewModelImpl.cancelContentRequestLoadingTrue() {
    loadingIndicator.emit(true)
}
