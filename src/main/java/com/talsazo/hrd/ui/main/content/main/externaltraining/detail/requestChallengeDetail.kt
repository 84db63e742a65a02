/*
 * Requests challenge detail for this training using the CSRF token read at call time; a missing
 * content type or code is sent as empty.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse

internal suspend fun ExternalTrainingDetailViewModelImpl.requestChallengeDetail(information: ExternalTrainingInformationResponse) = getChallengeDetail(
    csrfToken = dataManager.getCSRFToken(),
    contentTypeCode = information.contentType?.external_code.orEmpty(),
    contentId = externalTrainingId,
)
