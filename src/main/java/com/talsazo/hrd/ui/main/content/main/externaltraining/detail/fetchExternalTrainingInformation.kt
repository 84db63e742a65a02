/*
 * Loads the information for the training identified by the view model's externalTrainingId.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

internal suspend fun ExternalTrainingDetailViewModelImpl.fetchExternalTrainingInformation() =
    externalTrainingRepository.getExternalTrainingInformation(
        id = externalTrainingId,
    )
