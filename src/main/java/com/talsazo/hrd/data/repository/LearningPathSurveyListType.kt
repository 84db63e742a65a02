/*
 * Gson type token that exposes the SurveyList type for response deserialization.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.google.gson.reflect.TypeToken

class LearningPathSurveyListType : TypeToken<SurveyList>()
