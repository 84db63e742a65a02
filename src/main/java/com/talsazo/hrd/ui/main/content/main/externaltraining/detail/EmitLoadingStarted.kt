/*
 * Signals that loading began by emitting true on the loading indicator.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

private suspend fun ExternalTrainingDetailViewModelImpl.emitLoadingStarted() {
    loadingIndicator.emit(true)
}
