/*
 * Passes a submit failure on to the view model's error indicator flow.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

private suspend fun ExternalTrainingDetailViewModelImpl.reportSubmitError(e: Throwable) {
    errorIndicator.emit(e)
}
