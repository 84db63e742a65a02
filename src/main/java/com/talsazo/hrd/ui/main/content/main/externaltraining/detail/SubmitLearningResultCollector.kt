/*
 * Collects a Unit flow and reloads the external training detail each time a value arrives.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitLearningResultCollector<T>(
    private val viewModel: ExternalTrainingDetailViewModelImpl,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel.getExternalTrainingDetail()
    }
}
