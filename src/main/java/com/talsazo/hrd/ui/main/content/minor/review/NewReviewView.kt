package com.talsazo.hrd.ui.main.content.minor.review

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

/**
 * View contract for reading and writing reviews of a content.
 */
interface NewReviewView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
}
