/*
 * Callbacks a survey list reports taps on a row or its icon through.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.survey

interface ExternalTrainingSurveyListener {

    fun onSurveyClicked(contentId: Int, surveyId: Int)

    fun onSurveyIConClicked(surveyId: Int, name: String, contentId: Int, type: Int? = null)
}
