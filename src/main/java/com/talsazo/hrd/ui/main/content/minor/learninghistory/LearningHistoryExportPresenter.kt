package com.talsazo.hrd.ui.main.content.minor.learninghistory

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

/**
 * The export file itself is fetched by the screen's file presenter; this one only sets up the view.
 */
@ConfigPersistent
class LearningHistoryExportPresenter(
        val mDataManager: DataManager) : BaseContract<LearningHistoryExportView>() {

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }
}
