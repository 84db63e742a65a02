/*
 * Pairs the training information with its sections in a two-element list.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel

private fun combineInformationAndSections(
    information: ExternalTrainingInformationResponse,
    sections: List<LearningRequestSectionModel>
): List<Any> {
    // The sections list stays nested as the second element rather than being spread out.
    return listOf(information, sections)
}
