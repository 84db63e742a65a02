/*
 * Pushes an error from cancelling a content request to errorIndicator.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

internal suspend fun ExternalTrainingDetailViewModelImpl.cancelContentRequestError(e: Throwable) {
    errorIndicator.emit(e)
}
