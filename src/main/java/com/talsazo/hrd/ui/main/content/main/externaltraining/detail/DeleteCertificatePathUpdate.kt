/*
 * Collector that, on each Unit emission, rebuilds the view model's learning-result list so that
 * certificate entries lose their uploaded file, then posts the rebuilt list back to
 * tabLearningResult.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultCertificateResponse
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultType
import kotlinx.coroutines.flow.FlowCollector

private class DeleteCertificatePathUpdate(
    private val viewModel: ExternalTrainingDetailViewModelImpl
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Clears the uploaded certificate from every certificate-type learning result
        viewModel.tabLearningResult.value.let {
            // A null list stays null and is still posted; entries of other types are kept as the
            // same objects.
            it?.map { mdl ->
                if (mdl.type is ExternalTrainingLearningResultType.Certificate) {
                    mdl.copy(
                        answer = (mdl.answer as? ExternalTrainingLearningResultCertificateResponse)?.copy(
                            certificateUrl = null,
                            fileName = null,
                            id = null
                        )
                    )
                } else mdl
            }
        }.let {
            viewModel.tabLearningResult.postValue(it)
        }
    }
}
