/*
 * Lists the calls a presenter makes on the learner picker: colours, toolbar and dictionary texts,
 * a progress dialog to show and hide, and the learner list response to display.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

/**
 * View contract for picking the learners of a public request.
 */
interface LearnerView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun setDict()
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setLearner(mBaseResponseList: BaseResponseList)
}
