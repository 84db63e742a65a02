package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail

private suspend fun LearningResultViewModelImpl.handleWaitingApprovalDetail(detail: WaitingApprovalDetail) {
    _learningCode.postValue((detail.code.orEmpty()))
    // Without content only the code is posted, and a missing code posts an empty string.
    detail.content?.let { content ->
        _learningId.value = content.id
        publicLearningRepository.fetchLearningResult(content.id).onSuccess { result ->
            _learningDetail.postValue(result)
        }
    }
}
