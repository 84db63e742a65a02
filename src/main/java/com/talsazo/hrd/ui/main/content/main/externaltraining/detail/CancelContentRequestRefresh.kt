/*
 * Collector that reloads the training detail via getExternalTrainingDetail each time a Unit value
 * is emitted to it.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

private class CancelContentRequestRefresh(
    private val viewModel: ExternalTrainingDetailViewModelImpl
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.getExternalTrainingDetail()
    }
}
