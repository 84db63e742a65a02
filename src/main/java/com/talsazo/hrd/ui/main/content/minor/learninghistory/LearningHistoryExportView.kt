package com.talsazo.hrd.ui.main.content.minor.learninghistory

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

/**
 * View contract for choosing the period and status of the learning history to export.
 */
interface LearningHistoryExportView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
    fun setDict()
}
