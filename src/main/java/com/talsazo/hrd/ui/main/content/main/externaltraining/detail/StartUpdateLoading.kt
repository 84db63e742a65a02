/*
 * Signals that an update is loading by emitting true on the same loading indicator.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

private suspend fun ExternalTrainingDetailViewModelImpl.startUpdateLoading() =
    loadingIndicator.emit(true)
