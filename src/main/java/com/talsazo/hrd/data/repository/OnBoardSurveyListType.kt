/*
 * Subclassing Gson's TypeToken captures SurveyList as a runtime Type for deserialization.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.google.gson.reflect.TypeToken

class OnBoardSurveyListType: TypeToken<SurveyList>()
