/*
 * Publishes a fetched learning result on _learningDetail, the same LiveData that
 * handleWaitingApprovalDetail fills.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult

private fun LearningResultViewModelImpl.handleLearningResult(result: LearningResult) {
    _learningDetail.postValue(result)
}
