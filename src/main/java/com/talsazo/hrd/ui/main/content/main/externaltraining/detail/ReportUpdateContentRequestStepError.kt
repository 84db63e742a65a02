/*
 * Sends a failure from the content-request step update to the view model's error indicator,
 * emitting nothing to the collector.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

suspend fun ExternalTrainingDetailViewModelImpl.reportUpdateContentRequestStepError(
    collector : FlowCollector<Unit>,
    e: Throwable
) {
    errorIndicator.emit(e)
}
