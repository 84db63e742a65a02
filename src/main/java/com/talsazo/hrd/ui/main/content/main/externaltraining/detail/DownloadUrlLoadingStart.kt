/*
 * Signals loading by emitting true to the view model's loadingIndicator; the unused collector
 * parameter matches the shape of Flow.onStart's action.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

class DownloadUrlLoadingStart(private val viewModel: ExternalTrainingDetailViewModelImpl) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.loadingIndicator.emit(true)
    }
}
