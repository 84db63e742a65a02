/*
 * Signals that a submit is loading by emitting true on the view model's loading indicator.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

private suspend fun ExternalTrainingDetailViewModelImpl.startSubmitLoading() {
    loadingIndicator.emit(true)
}
