/*
 * Makes the same request as requestChallengeDetail but accepts null information, which, like a
 * missing content type or code, sends an empty content type code.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse

internal suspend fun ExternalTrainingDetailViewModelImpl.requestChallengeDetailOrNull(information: ExternalTrainingInformationResponse?) = getChallengeDetail(
    csrfToken = dataManager.getCSRFToken(),
    contentTypeCode = information?.contentType?.external_code.orEmpty(),
    contentId = externalTrainingId,
)
