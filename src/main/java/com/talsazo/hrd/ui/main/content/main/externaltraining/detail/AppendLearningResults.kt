/*
 * Adds the results list to a copy of oldList as one nested element, not as its separate items.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel

private fun appendLearningResults(
    oldList: List<Any>,
    results: List<ExternalTrainingLearningResultModel>
): List<Any> = oldList.plusElement(results)
