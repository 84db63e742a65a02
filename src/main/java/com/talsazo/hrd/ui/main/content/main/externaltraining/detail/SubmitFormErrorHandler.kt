/*
 * Sends the throwable from a failed submit to the view model's errorIndicator; the collector is
 * unused, which matches Flow.catch's action.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

class SubmitFormErrorHandler(private val viewModel: ExternalTrainingDetailViewModelImpl) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        viewModel.errorIndicator.emit(e)
    }
}
