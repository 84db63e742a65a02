/*
 * Hands each ExternalTrainingSummaryResponse to the view model's mapSummaryList, which does all of
 * the mapping; this class only forwards the call.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingSummaryResponse

class FormSummaryHandler(private val viewModel: ExternalTrainingDetailViewModelImpl) {
    suspend operator fun invoke(response: ExternalTrainingSummaryResponse) {
        viewModel.mapSummaryList(response)
    }
}
