/*
 * Declares the callbacks a checklist detail screen implements so its presenter can drive it. They
 * cover setting up the screen and its progress dialog, and reporting the results of loading the
 * checklist and its QR code, uploading, deleting and clearing attachments, and submitting. Because
 * it extends BaseMvpView, implementers also take on the base MVP contract.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import okhttp3.ResponseBody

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
     * fileUploaded defaults to null, so a caller can report a successful upload without passing
     * the stored attachment.
     */
    fun setUploadSuccess(fileUploaded: BaseAttachment? = null)
    fun setDeleteSuccess(uploadId: Int)
    fun setClearAllSuccess()
    fun setSubmitSuccess()

    /* The answers of each checklist request, as its presenter hands them on. */
    fun setData(mCheckList: CheckList)
    fun onActivityChecklistDetailSuccess(mCheckList: CheckList?)
    fun onCheckListDetailSuccess(mCheckList: CheckList?)
    fun onCheckListDetailFailed(message: String)
    fun refreshRequest()
    fun onFailure(throwable: Throwable)
    fun onError(error: RetroError)
    /**
     * Both parameters default to null, so a bare onError() call resolves to this overload and not
     * to the RetroError one.
     */
    fun onError(errorBody: ResponseBody? = null, throwable: Throwable? = null)
    fun showErrorMsg(message: String)
    fun showSuccessMsg(message: String)
    fun onSuccess(message: String)

    fun printQRCode(qrCode: String?)
    /**
     * mQrcode is typed Any?, unlike the BaseQrCode? overload below, so implementers must check its
     * type before use.
     */
    fun onChecklistQrcodeSuccess(mQrcode: Any?)
    fun onCheckListQrcodeSuccess(mQrcode: BaseQrCode?)
    fun onCheckListQrcodeFailed(message: String)

    /**
     * Carries every id of the upload target, from course down to checklist, plus the file name and
     * key path; upload is typed Any?, so its type must be checked before use.
     */
    fun onUploadCreated(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, upload: Any?, fileName: String, keyPath: String)
    fun onUploadSuccess(upload: BaseAttachment, fileName: String)
    fun onActivityUploadSuccess(fileName: String, upload: BaseAttachment)
    fun onActivityUploadSaveFileSuccess()
    fun onActivityUploadFailed(message: String)
    fun learningPathActivityUploadSuccess(filePath: String?)

    fun onDeleteSuccess(uploadId: Int)
    fun deleteSuccess(uploadId: Int)
    fun onActivityDeleteSuccess(uploadId: Int)
    fun onActivityDeleteFailed(message: String)
    fun onClearAllSuccess()
    fun deleteAttachmentCheckListSuccess()
    fun onActivityClearAllSuccess()
    fun onActivityClearAllFailed(message: String)
    fun onSubmitSuccess()
    fun onActivitySubmitSuccess()
    fun onActivitySubmitFailed(message: String)
}
