/*
 * After a delete succeeds, posts the view model's learning-result rows again without the rows that
 * the deletion removed.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultUploadResponse
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultType.AttachmentFile
import kotlinx.coroutines.flow.FlowCollector

class DeleteLearningResultUploadFileCollector(
    private val viewModel: ExternalTrainingDetailViewModelImpl,
    private val fileId: Int?
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // If the current value is null, null is posted.
        viewModel.tabLearningResult.postValue(viewModel.tabLearningResult.value?.toList()?.filter {
            // Rows that match are dropped. With a null fileId every AttachmentFile row matches.
            // Otherwise only an AttachmentFile row whose answer is an upload response with that id
            // matches. For example, fileId 7 removes attachment 7 and keeps attachment 8 and all
            // non-attachment rows.
            if (fileId == null) {
                it.type is AttachmentFile
            } else {
                val answer = it.answer

                if (answer is ExternalTrainingLearningResultUploadResponse) {
                    fileId == answer.id && it.type is AttachmentFile
                } else {
                    false
                }
            }.not()
        })
    }
}
