/*
 * Gson type token that exposes the Survey type for response deserialization.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.google.gson.reflect.TypeToken

class LearningPathSurveyDetailType : TypeToken<Survey>()
