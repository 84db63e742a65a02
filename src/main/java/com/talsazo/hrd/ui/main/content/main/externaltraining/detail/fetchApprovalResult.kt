/*
 * Loads the training's approval result only when information carries a progress request form id; a
 * null information, form or id returns null without a repository call.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail

internal suspend fun ExternalTrainingDetailViewModelImpl.fetchApprovalResult(
    information: ExternalTrainingInformationResponse?,
): WaitingApprovalDetail? =
    if (information?.progressRequestForm?.id != null)
        externalTrainingRepository.getExternalTrainingApprovalResult(externalTrainingId)
    else null
