/*
 * Publishes the received form summary unchanged, passing on a null response too.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse

private fun LearningRequestFormViewModelImpl.onFormSummary(it: LearningRequestSummaryResponse?) {
    summary.postValue(it)
}
