package com.talsazo.hrd.ui.main.content.minor.survey.standalone

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

/**
 * View contract for the paged list of standalone surveys.
 */
interface SurveyStandaloneView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
    fun setSurveyStandaloneList(mBaseResponseList: BaseResponseList)
}
