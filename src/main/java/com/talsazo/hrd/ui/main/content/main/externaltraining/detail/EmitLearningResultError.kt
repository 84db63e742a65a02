/*
 * Emits the given throwable on the view model's error indicator.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

private suspend fun ExternalTrainingDetailViewModelImpl.emitError(
    e: Throwable
) {
    errorIndicator.emit(e)
}
