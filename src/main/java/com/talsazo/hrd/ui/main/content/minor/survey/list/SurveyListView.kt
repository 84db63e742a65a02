package com.talsazo.hrd.ui.main.content.minor.survey.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

/**
 * View contract for the surveys of a class, course, onboard or learning path slot.
 */
interface SurveyListView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
}
