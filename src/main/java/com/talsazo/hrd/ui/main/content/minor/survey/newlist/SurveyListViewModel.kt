/*
 * Contract for the survey list screen: observers read the parsed slots from surveySlot, and the
 * fragment feeds arguments through input.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.newlist

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot

abstract class SurveyListViewModel : BaseViewModel2() {
    abstract val surveySlot: LiveData<List<SurveySlot>>
    interface Input {
        fun setSurveyType(publicLearningId: Int, surveyId: String, surveyData: String)
    }

    abstract val input: Input
}
