/*
 * Reacts to each successful section submit by running the caller's action first, then reloading
 * the form summary.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitSectionSuccessCollector<T>(
    private val successAction: () -> Unit,
    private val viewModel: ExternalTrainingDetailViewModelImpl
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        successAction()
        // Uses -1 when the current request form, or its id, is null.
        val requestFormId = viewModel.requestFormId.value?.id ?: -1
        viewModel.getFormSummary(requestFormId)
    }
}
