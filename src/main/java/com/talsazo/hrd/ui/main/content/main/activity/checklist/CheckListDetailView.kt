package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.CheckList

/**
 * Screen contract for a checklist's detail view. Null checklist or QR code values may be passed to
 * their setters.
 */
interface CheckListDetailView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
    fun setActivityEnrollBottomLayout()
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()

    fun setChecklistDetail(mCheckList : CheckList)
    fun setQrcode(mQrcode : BaseQrCode)

    /**
     * fileUploaded defaults to null, so callers can report an upload without passing the resulting
     * attachment.
     */
    fun setUploadSuccess(fileUploaded: BaseAttachment? = null)
    fun setDeleteSuccess(uploadId: Int)
    fun setClearAllSuccess()
    fun setSubmitSuccess()
}
