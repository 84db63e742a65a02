/*
 * Lists the calls a learning-history screen answers: colours from the DataManager, a progress
 * dialog to set up, show and hide, and the history list.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.history

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface MyLibraryHistoryView : BaseMvpView {
    fun hideDialogProgress()
    fun setLearningHistoryList(mBaseResponseList: BaseResponseList)
    fun setProgressDialog()
    fun setViewColor(mDataManager: DataManager)
    fun showDialogProgress()
}
