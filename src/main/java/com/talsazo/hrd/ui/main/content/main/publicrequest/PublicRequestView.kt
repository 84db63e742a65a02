package com.talsazo.hrd.ui.main.content.main.publicrequest

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest

/**
 * View contract for a public learning request: its detail and learning result, the uploaded
 * files and the submit.
 */
interface PublicRequestView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setContentRequestDetail(mPublicRequest: PublicRequest, mLearningResult: LearningResult, isFromUploaded: Boolean)
    fun setUploadSuccess(upload: BaseAttachment)
    fun setDeleteSuccess(uploadId: Int)
    fun setClearAllSuccess()
    fun setSubmitSuccess()
}
