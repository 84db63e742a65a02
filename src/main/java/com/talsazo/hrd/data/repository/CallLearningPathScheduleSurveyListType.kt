/*
 * Gson TypeToken subclass that carries the SurveyList type for JSON parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSurveyListType : TypeToken<SurveyList>() {
}
