/*
 * Subclassing TypeToken keeps the SurveySection element type of the List, which erasure would
 * otherwise drop, as a runtime Type.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.google.gson.reflect.TypeToken

class OnBoardSurveySectionListType: TypeToken<List<SurveySection>>()
