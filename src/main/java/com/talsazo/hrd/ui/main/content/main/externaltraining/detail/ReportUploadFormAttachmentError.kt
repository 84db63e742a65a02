/*
 * Pushes an attachment upload failure into the view model's error indicator; the given response
 * collector receives nothing.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun ExternalTrainingDetailViewModelImpl.reportUploadFormAttachmentError(collector: FlowCollector<Response<Unit>>, e: Throwable) {
    errorIndicator.emit(e)
}
