/*
 * Captures List<SurveySection> as a Gson TypeToken, keeping the element type at runtime.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionSurveySectionListType : TypeToken<List<SurveySection>>() {
}
