/*
 * Decides whether a survey's action button is enabled from its submit, take and assignment flags
 * and the content type, then disables it for survey content whose transaction status is -2.
 */
package com.talsazo.hrd.util

import com.talsazo.hrd.data.model.response.success.survey.Survey

object SurveyUtils {
     fun surveyButtonIsEnable(mSurvey : Survey, contentType: String): Boolean {
        var enable = false
        if(mSurvey.is_submit!!){
            enable = false
        } else if(contentType == "event.event"){
            enable = mSurvey.is_allow_take
        } else if(contentType == "survey.survey"){
            enable = if(!mSurvey.is_assign){
                mSurvey.is_allow_take
            } else {
                // For assigned surveys, a missing transaction or a null start flag counts as
                // enabled.
                mSurvey.transaction?.is_allow_start ?: true
            }
        } else {
            enable = true
        }

        if(contentType == "survey.survey" && mSurvey.transaction != null && mSurvey.transaction?.status == -2){
            enable = false
        }

        return enable
    }
}
