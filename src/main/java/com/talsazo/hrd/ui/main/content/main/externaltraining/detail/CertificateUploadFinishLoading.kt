package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

// The throwable is ignored; the loading indicator is always switched off.
internal fun <T> CertificateUploadFinishLoading(
    viewModel: ExternalTrainingDetailViewModelImpl
): suspend FlowCollector<T>.(Throwable?) -> Unit = {
    viewModel.loadingIndicator.emit(false)
}
