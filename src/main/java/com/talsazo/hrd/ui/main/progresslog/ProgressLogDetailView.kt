/*
 * Lists the calls a progress log detail screen answers: show one ProgressLog, set up its toolbar,
 * and colour itself from the DataManager.
 */
package com.talsazo.hrd.ui.main.progresslog

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog

interface ProgressLogDetailView : BaseMvpView {
    fun setProgressLog(mProgressLog: ProgressLog)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
