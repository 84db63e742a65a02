/*
 * Survey click callbacks with empty defaults, so subclasses override only needed ones.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.newlist

import com.talsazo.hrd.data.model.response.success.survey.SurveySlot

open class SurveyListEvent {
    open fun onSurveyItemClicked(data: SurveySlot) {}
    open fun onSurveyIconClicked(data: SurveySlot) {}
}
