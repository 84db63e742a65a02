/*
 * Turns the learning-result and progress responses into the flat list of rows the adapter shows,
 * and checks whether the required rows are answered. map picks each row's payload by its type and
 * stores it in answer as Any?, so readers must cast it back, as allQuestionHasAnswer does for each
 * type. The list from map is the intended input to allQuestionHasAnswer, because attachment
 * completeness is judged by the AttachmentFile rows that map adds.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultCertificateResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingTransactionProgressResponse

data class ExternalTrainingLearningResultModel(
    var answer: Any? = null,
    val isEditable: Boolean = false,
    val isRequire: Boolean = false,
    val type: ExternalTrainingLearningResultType = ExternalTrainingLearningResultType.Status
) {
    companion object {

        /**
         * Returns null only when learningResult is null. Rows come out in this order: the optional
         * Progress row, the other answer rows in answerList order, the Attachment rows, then one
         * AttachmentFile row per upload. For example, answerList entries that map to Attachment
         * and Comment, with two uploads, give Progress, Comment, Attachment, AttachmentFile,
         * AttachmentFile.
         */
        fun map(learningResult: ExternalTrainingLearningResultResponse?, progress: ExternalTrainingTransactionProgressResponse?): List<ExternalTrainingLearningResultModel>? {
            if (learningResult == null) return null
            val progresModel = progress?.run {
                // The Progress row is editable only when there is at least one answer and the
                // submit button is shown, and it is never required.
                val isEditable = !learningResult.answerList.isNullOrEmpty() && learningResult.isShowSubmitButton == true
                ExternalTrainingLearningResultModel(progress, isEditable, false, ExternalTrainingLearningResultType.Progress)
            }
            val answers = learningResult.answerList?.map {
                val type = ExternalTrainingLearningResultType.map(it)
                val answer = when (type) {
                    ExternalTrainingLearningResultType.Attachment, ExternalTrainingLearningResultType.AttachmentFile -> learningResult.uploadList
                    ExternalTrainingLearningResultType.Certificate -> learningResult.certificate
                    ExternalTrainingLearningResultType.Comment -> learningResult.note
                    ExternalTrainingLearningResultType.Instructor -> learningResult.instructor
                    ExternalTrainingLearningResultType.Progress -> progress
                    ExternalTrainingLearningResultType.Status -> learningResult.learningStatus
                }
                val isEditable = learningResult.isShowSubmitButton ?: false
                // A row is required when requireAnswerList holds the type's name.
                val isRequire = learningResult.requireAnswerList?.contains(type.name) ?: false
                ExternalTrainingLearningResultModel(answer, isEditable, isRequire, type)
            }
            val uploads = answers?.filter { it.type is ExternalTrainingLearningResultType.Attachment }
            val attachments = learningResult.uploadList?.map {
                val isEditable = learningResult.isShowSubmitButton ?: false
                ExternalTrainingLearningResultModel(it, isEditable, false, ExternalTrainingLearningResultType.AttachmentFile)
            }
            return listOfNotNull(progresModel) +
                    (answers ?: emptyList()).filterNot { it.type is ExternalTrainingLearningResultType.Attachment } +
                    (uploads ?: emptyList()) +
                    (attachments ?: emptyList())
        }

        // True when no required item is left without an answer
        fun allQuestionHasAnswer(items: List<ExternalTrainingLearningResultModel>): Boolean {
            if (items.isEmpty()) return true
            // none returns true only when no required row is missing an answer; the when yields
            // true for a missing answer.
            return items.none { item ->
                item.isRequire && when (item.type) {
                    ExternalTrainingLearningResultType.Attachment -> {
                        // A required Attachment counts as answered once any AttachmentFile row
                        // exists in the same list.
                        items.none { it.type is ExternalTrainingLearningResultType.AttachmentFile }
                    }
                    ExternalTrainingLearningResultType.AttachmentFile -> false
                    ExternalTrainingLearningResultType.Certificate -> {
                        // A non-certificate or null answer leaves the lambda with true, which
                        // marks the row as missing.
                        val cert = item.answer as? ExternalTrainingLearningResultCertificateResponse ?: return@none true
                        cert.id == null || cert.name.isNullOrBlank()
                    }
                    // Any String, including an empty one, counts as an answer here and for
                    // Instructor, while Status needs an Int.
                    ExternalTrainingLearningResultType.Comment -> item.answer !is String
                    ExternalTrainingLearningResultType.Instructor -> item.answer !is String
                    ExternalTrainingLearningResultType.Progress -> false
                    ExternalTrainingLearningResultType.Status -> item.answer !is Int
                }
            }
        }
    }
}
