/*
 * Builds a catch-shaped handler that forwards the caught error to the view model's error
 * indicator.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

internal fun <T> CertificateUploadErrorNotifier(
    viewModel: ExternalTrainingDetailViewModelImpl
): suspend FlowCollector<T>.(Throwable) -> Unit = { error ->
    viewModel.errorIndicator.emit(error)
}
