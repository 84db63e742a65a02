package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseUpload

/**
 * View contract for one page of questions in a public request form.
 */
interface QuestionView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setUploadSuccess(mUpload: BaseUpload)
    fun setUploadDelete()
}
