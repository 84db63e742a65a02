/*
 * Ends submit loading by emitting false on the view model's loading indicator.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

private suspend fun ExternalTrainingDetailViewModelImpl.stopSubmitLoading() {
    loadingIndicator.emit(false)
}
