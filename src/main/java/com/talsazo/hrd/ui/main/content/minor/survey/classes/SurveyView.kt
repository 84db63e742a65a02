package com.talsazo.hrd.ui.main.content.minor.survey.classes

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.SurveyList

/**
 * View contract for the list of surveys inside a class or course, with its check-in and enroll bottom bars.
 */
interface SurveyView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
    fun setEnrollBottomLayout()
    fun setCheckInBottomLayout()
    fun setSurveyList(mSurveyList: SurveyList)
}
