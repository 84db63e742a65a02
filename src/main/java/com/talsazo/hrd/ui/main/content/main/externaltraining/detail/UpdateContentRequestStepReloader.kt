/*
 * Collector that answers each completed step update by reloading the external training detail
 * through the view model, ignoring the Unit value.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

class UpdateContentRequestStepReloader<T>(
    private val viewModel: ExternalTrainingDetailViewModelImpl
): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.getExternalTrainingDetail()
    }
}
