/*
 * Survey list kind whose name is passed as a fragment argument.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.newlist

enum class SurveyData {
    SURVEY_SLOT
}
