package com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary

/**
 * View contract for the summary of a filled public request form before it is submitted.
 */
interface FormSummaryView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun setDict()
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setClickedListener()
    fun setFormSummary(mSummary: Summary)
    fun setFinish()
}
