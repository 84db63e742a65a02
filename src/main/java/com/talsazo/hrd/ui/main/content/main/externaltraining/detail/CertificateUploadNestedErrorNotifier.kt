/*
 * Builds a catch-shaped handler that reports the caught throwable through the view model's error
 * indicator, without rethrowing.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

internal fun <T> CertificateUploadNestedErrorNotifier(
    viewModel: ExternalTrainingDetailViewModelImpl
): suspend FlowCollector<T>.(Throwable) -> Unit = { error ->
    viewModel.errorIndicator.emit(error)
}
