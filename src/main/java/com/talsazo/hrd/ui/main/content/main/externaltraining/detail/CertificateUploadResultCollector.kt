/*
 * Takes upload ids and writes each one, with the uploaded file's name, into the certificate
 * entries of the learning-result tab.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultCertificateResponse
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultType
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal class CertificateUploadResultCollector(
    private val viewModel: ExternalTrainingDetailViewModelImpl,
    private val file: File
): FlowCollector<Int> {
    /**
     * Rebuilds the whole tab list and posts it. If the tab has no value yet, null is posted, and a
     * repeated id overwrites the previous fileName and id.
     */
    override suspend fun emit(value: Int) {
        viewModel.tabLearningResult.postValue(
            viewModel.tabLearningResult.value?.map { model: ExternalTrainingLearningResultModel ->
                if(model.type is ExternalTrainingLearningResultType.Certificate) {
                    // An answer that is missing or of another type is replaced by a default
                    // certificate response before the name and id are set.
                    model.copy(
                        answer = (model.answer as? ExternalTrainingLearningResultCertificateResponse
                            ?: ExternalTrainingLearningResultCertificateResponse())
                            .copy(
                                fileName = file.name,
                                id = value
                            )
                    )
                } else {
                    model
                }
            }
        )
    }
}
