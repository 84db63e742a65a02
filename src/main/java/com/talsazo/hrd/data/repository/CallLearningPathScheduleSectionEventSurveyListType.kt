/*
 * Gson TypeToken subclass holding the SurveyList type so responses can be parsed into it.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionEventSurveyListType :
        TypeToken<SurveyList>() {
}
