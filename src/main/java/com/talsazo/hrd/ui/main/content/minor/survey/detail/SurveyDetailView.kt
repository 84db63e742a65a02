/*
 * Declares what the survey detail screen must do: set up its toolbar and bottom layout, apply
 * colors, show a survey with an optional challenge summary, and report an unpublished survey.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel

interface SurveyDetailView : BaseMvpView {

    fun setToolBar()
    fun setSurveyDetail(mSurveyDetail: Survey, challengeDetail: ChallengeDetailSummaryModel?)
    fun setBottomLayout()
    fun setViewColor(mDataManager: DataManager)
    fun showErrorUnPublish(detail: String)

}
