package com.talsazo.hrd.ui.main.content.minor.form.survey.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseUpload

/**
 * View contract for one page of survey questions and the files uploaded as answers.
 */
interface SurveyFormListView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setUploadSuccess(mUpload: BaseUpload)
    fun setUploadDelete()
    fun startLoginActivity()
}
