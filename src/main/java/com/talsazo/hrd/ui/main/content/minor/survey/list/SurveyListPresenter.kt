package com.talsazo.hrd.ui.main.content.minor.survey.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

/**
 * The list shows the survey slots handed to the fragment, so nothing is requested here.
 */
@ConfigPersistent
class SurveyListPresenter(
        val mDataManager: DataManager) : BaseContract<SurveyListView>() {

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
