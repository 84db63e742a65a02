package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.google.gson.reflect.TypeToken

/**
 * Subclassing Gson's TypeToken captures Survey as a runtime Type for deserialization.
 */
class SurveyOnboardDetailType: TypeToken<Survey>()
