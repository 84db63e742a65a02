package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingRequestFormIdResponse

// Form and section ids fall back to -1 when no preset form is available.
internal suspend fun ExternalTrainingDetailViewModelImpl.fetchRequestForm(
    information: ExternalTrainingInformationResponse?,
    formId: ExternalTrainingRequestFormIdResponse.RequestForm?,
) = externalTrainingRepository.getExternalTrainingRequestForm(
    id = externalTrainingId,
    isHasExist = information?.progressRequestForm?.id != null,
    presetId = formId?.id ?: -1,
    presetSectionId = formId?.sectionId ?: -1
)
