/*
 * Emits true on the view model's loading indicator for an attachment upload and sends nothing to
 * the collector.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun ExternalTrainingDetailViewModelImpl.showUploadFormAttachmentLoading(collector: FlowCollector<Response<Unit>>) {
    loadingIndicator.emit(true)
}
