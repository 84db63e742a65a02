/*
 * Asks the repository for this training's request form id.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

internal suspend fun ExternalTrainingDetailViewModelImpl.fetchRequestFormId() =
    externalTrainingRepository.getExternalTrainingRequestFormId(externalTrainingId)
