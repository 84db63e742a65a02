/*
 * Gson type token that keeps the generic List of SurveySection past erasure.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.google.gson.reflect.TypeToken

class LearningPathSurveySectionListType : TypeToken<List<SurveySection>>()
