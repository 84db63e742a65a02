/*
 * Emits true to the view model's loadingIndicator when the flow starts; the collector is ignored,
 * and the signature fits Flow.onStart's action.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

class SubmitLearningResultLoadingStart(private val viewModel: ExternalTrainingDetailViewModelImpl) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.loadingIndicator.emit(true)
    }
}
