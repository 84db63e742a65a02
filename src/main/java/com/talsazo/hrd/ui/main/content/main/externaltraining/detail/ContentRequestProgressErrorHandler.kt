/*
 * Sends a caught error to the view model's errorIndicator by emitting it there.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

private class ContentRequestProgressErrorHandler(private val viewModel: ExternalTrainingDetailViewModelImpl) {

    suspend fun handle(e: Throwable) = viewModel.errorIndicator.emit(e)
}
