/*
 * Parses the survey JSON string into slots and publishes them for the fragment; input returns this
 * object itself.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.newlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SurveyListViewModelImpl : SurveyListViewModel(), SurveyListViewModel.Input {

    private val _surveySlot = MutableLiveData<List<SurveySlot>>()
    override val surveySlot: LiveData<List<SurveySlot>>
        get() = _surveySlot

    var publicLearningId = 0

    override fun setSurveyType(publicLearningId: Int, surveyId: String, surveyData: String) {
        // Only the SURVEY_SLOT type name is parsed; any other value leaves the list and
        // publicLearningId unchanged.
        when (surveyId) {
            "SURVEY_SLOT" -> {
                // A TypeToken keeps the List<SurveySlot> element type that Gson needs at runtime.
                val token: Type = object : TypeToken<List<SurveySlot>>() {}.type
                val survey = Gson().fromJson<List<SurveySlot>>(surveyData, token)
                _surveySlot.postValue(survey)
                this.publicLearningId = publicLearningId
            }
        }
    }

    override val input: Input
        get() = this
}
