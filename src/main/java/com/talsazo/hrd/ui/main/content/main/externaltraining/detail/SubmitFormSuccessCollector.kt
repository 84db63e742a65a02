/*
 * On each Unit emission, asks the view model to reload the external training detail and passes it
 * successAction, then requests the form summary for requestFormId.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

class SubmitFormSuccessCollector(
        private val viewModel: ExternalTrainingDetailViewModelImpl,
        private val successAction: () -> Unit) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.getExternalTrainingDetail(successAction)
        // -1 when no request form id is known
        val id = viewModel.requestFormId.value?.id ?: -1
        viewModel.getFormSummary(id)
    }
}
