/*
 * Returns a copy of oldList whose last element is the survey results list itself, kept nested.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultSurveyResponse

private fun appendSurveyResults(
    oldList: List<Any>,
    results: List<ExternalTrainingLearningResultSurveyResponse>
): List<Any> = oldList.plusElement(results)
