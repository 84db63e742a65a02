/*
 * Holds the string keys stored in LearningResultModel.typeName, which LearningResultAdapter
 * compares to choose each row's layout.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult

object LearningResultType {
    const val LEARNING_RESULT_STATUS = "learning_result_learning_status"
    const val LEARNING_RESULT_INSTRUCTOR = "learning_result_instructor"
    const val LEARNING_RESULT_COMMENT = "learning_result_comment"
    const val LEARNING_RESULT_ATTACHMENT = "learning_result_attachment"
    const val LEARNING_RESULT_CERTIFICATE = "learning_result_certificate"
    const val LEARNING_RESULT_SUBMIT = "learning_result_learning_submit"
    /**
     * No case in LearningResultAdapter.getItemViewType matches this key, so such a row reaches the
     * fallback and gets the submit layout.
     */
    const val LEARNING_RESULT_CERT_NAME = "learning_result_cert_name"
}
