/*
 * Turns the loading indicator off by emitting false to loadingIndicator.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

internal suspend fun ExternalTrainingDetailViewModelImpl.hideLoadingIndicator() =
    loadingIndicator.emit(false)
