/*
 * Subclasses Gson's TypeToken so List<SurveySection> keeps its element type at runtime for
 * parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionEventSurveySectionListType :
        TypeToken<List<SurveySection>>() {
}
