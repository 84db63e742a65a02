/*
 * Defines the fixed set of learning-result row kinds, each with a numeric id and a string key, and
 * turns a raw id or key back into one of these kinds.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult

/**
 * The private constructor leaves the seven objects below as the only instances. Their ids run from
 * 0 to 6 and each name differs, so either field alone identifies a kind.
 */
sealed class ExternalTrainingLearningResultType private constructor(val id: Int, val name: String) {
    object Attachment : ExternalTrainingLearningResultType(0, "learning_result_attachment")
    object AttachmentFile : ExternalTrainingLearningResultType(1, "this_is_attachment_uploaded_file_item")
    object Comment : ExternalTrainingLearningResultType(2, "learning_result_comment")
    object Instructor : ExternalTrainingLearningResultType(3, "learning_result_instructor")
    object Progress : ExternalTrainingLearningResultType(4, "this_is_learning_progress_item")
    object Status : ExternalTrainingLearningResultType(5, "learning_result_learning_status")
    object Certificate : ExternalTrainingLearningResultType(6, "learning_result_certificate")

    companion object {
        // Matches by id or by name; anything unknown falls back to Status.
        fun map(response: Any?): ExternalTrainingLearningResultType {
            // Only a boxed Int matches here, so a Long such as 2L becomes Status. Status has no
            // branch of its own: 5 reaches it through else, as does an unlisted id such as 9.
            return if (response is Int) {
                when (response) {
                    Attachment.id -> Attachment
                    AttachmentFile.id -> AttachmentFile
                    Certificate.id -> Certificate
                    Comment.id -> Comment
                    Instructor.id -> Instructor
                    Progress.id -> Progress
                    else -> Status
                }
            } else if (response is String) {
                // Keys must match exactly and are case-sensitive. For example,
                // "learning_result_comment" gives Comment, while "Learning_Result_Comment" falls
                // to Status.
                when (response) {
                    Attachment.name -> Attachment
                    AttachmentFile.name -> AttachmentFile
                    Certificate.name -> Certificate
                    Comment.name -> Comment
                    Instructor.name -> Instructor
                    Progress.name -> Progress
                    else -> Status
                }
            } else {
                // Null and every other type end up here.
                Status
            }
        }
    }
}
