/*
 * Gson TypeToken subclass that carries the Survey type for JSON parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionEventSurveyDetailType: TypeToken<Survey>() {
}
