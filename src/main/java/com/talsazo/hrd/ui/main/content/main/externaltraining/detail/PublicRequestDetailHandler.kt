/*
 * Stores each received WaitingApprovalDetail in the view model by calling postValue on
 * approvalDetail, and invoke returns whatever that call returns.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail

class PublicRequestDetailHandler(private val viewModel: ExternalTrainingDetailViewModelImpl) {
    suspend operator fun invoke(detail: WaitingApprovalDetail) = viewModel.approvalDetail.postValue(detail)
}
