package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingRequestFormIdResponse

// Form and section ids fall back to -1 when no preset form is available.
internal suspend fun ExternalTrainingDetailViewModelImpl.fetchRequestForm(
    information: ExternalTrainingInformationResponse?,
    formId: ExternalTrainingRequestFormIdResponse.RequestForm?,
) = externalTrainingRepository.getExternalTrainingRequestForm(
    externalTrainingId = externalTrainingId,
    isViewResult = information?.progressRequestForm?.id != null,
    requestFormId = formId?.id ?: -1,
    requestFormSectionId = formId?.sectionId ?: -1
)
