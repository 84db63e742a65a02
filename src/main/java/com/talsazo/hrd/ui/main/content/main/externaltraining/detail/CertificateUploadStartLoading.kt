/*
 * Builds an onStart-shaped action that turns on the view model's loading indicator before upstream
 * values arrive.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

internal fun <T> CertificateUploadStartLoading(
    viewModel: ExternalTrainingDetailViewModelImpl
): suspend FlowCollector<T>.() -> Unit = {
    viewModel.loadingIndicator.emit(true)
}
