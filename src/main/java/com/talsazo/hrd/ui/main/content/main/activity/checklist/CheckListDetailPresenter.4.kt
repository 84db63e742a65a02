package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import java.util.HashMap

// Response and error handlers, and the consumers that forward to them, for the checklist
// detail, clear, delete, submit, upload, QR code and course activity requests.
@ConfigPersistent
class CheckListDetailPresenter : BaseContract<CheckListDetailView>() {

    /**
     * Hides both the loading indicator and the dialog progress before the error is shown.
     */
    private fun checklistDetailError(throwable: Throwable) {
        mvpView?.hideLoading()
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    /**
     * The failure value is cast to Throwable. Any other type throws ClassCastException here.
     */
    private fun checklistDetailFailAccept(any: Any) {
        checklistDetailError(any as Throwable)
    }

    private fun clearAllResponse(response: Response<*>) {
        mvpView?.hideDialogProgress()
        // If the code is in neither ServiceResult.success nor ServiceResult.error, only the
        // progress is hidden and no other view callback runs.
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setClearAllSuccess()
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun clearAllAccept(any: Any) {
        // The value is cast to Response<*>. Any other type throws ClassCastException.
        clearAllResponse(any as Response<*>)
    }

    private fun clearAllError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun clearAllFailAccept(any: Any) {
        clearAllError(any as Throwable)
    }

    private fun deleteResponse(position: Int, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setDeleteSuccess(position)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    /**
     * The position is passed on unchanged so setDeleteSuccess gets the same index the delete began
     * with.
     */
    private fun deleteAccept(any: Any, position: Int) {
        deleteResponse(position, any as Response<*>)
    }

    private fun deleteError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun deleteFailAccept(any: Any) {
        deleteError(any as Throwable)
    }

    private fun submitResponse(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setSubmitSuccess()
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun submitAccept(any: Any) {
        submitResponse(any as Response<*>)
    }

    private fun submitError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun submitFailAccept(any: Any) {
        submitError(any as Throwable)
    }

    private fun uploadResponse(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        response: Response<*>
    ) {
        when (response.code()) {
            in ServiceResult.success -> {
                // The dialog progress stays up on success because the save-file request follows. A
                // null or missing body sends attachment id 0 to that request.
                callOnboardActivityUploadSaveFile(onboardId, onboardSectionId, slotId, activityId, checklistId, fileName, keyPath, (response.body() as BaseAttachment?)?.id ?: 0)
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun uploadAccept(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        any: Any
    ) {
        uploadResponse(onboardId, onboardSectionId, slotId, activityId, checklistId, fileName, keyPath, any as Response<*>)
    }

    private fun uploadError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun uploadFailAccept(any: Any) {
        uploadError(any as Throwable)
    }

    /**
     * Handles the resumable check. Only a 404 goes on, and it hands the same attachment, file part
     * and form fields to the resumable upload. Any other code ends here.
     */
    private fun uploadCheckResumableResponse(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        upload: BaseAttachment,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        response: Response<*>
    ) {
        // The resumable upload starts only when the check answers 404
        if (response.code() == 404) {
            callOnboardActivityUploadResumable(onboardId, onboardSectionId, slotId, activityId, checklistId, upload, fileName, body, fileUpload)
        }
    }

    private fun uploadCheckResumableAccept(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        upload: BaseAttachment,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        any: Any
    ) {
        uploadCheckResumableResponse(onboardId, onboardSectionId, slotId, activityId, checklistId, upload, fileName, body, fileUpload, any as Response<*>)
    }

    private fun uploadCheckResumableError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun uploadCheckResumableFailAccept(any: Any) {
        uploadCheckResumableError(any as Throwable)
    }

    /**
     * The progress is hidden before the code is checked, so it clears even for a code in neither
     * range.
     */
    private fun uploadResumableResponse(upload: BaseAttachment, fileName: String, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                // The file name is written onto the attachment object that came in, and that same
                // instance goes to the view.
                upload.apply {
                    this.name = fileName
                }
                mvpView?.setUploadSuccess(upload)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun uploadResumableAccept(upload: BaseAttachment, fileName: String, any: Any) {
        uploadResumableResponse(upload, fileName, any as Response<*>)
    }

    private fun uploadResumableError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun uploadResumableFailAccept(any: Any) {
        uploadResumableError(any as Throwable)
    }

    private fun uploadSaveFileResponse(response: Response<*>) {
        // Only the error branch hides the dialog progress here. On success, setUploadSuccess is
        // called with no hide call first.
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setUploadSuccess()
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun uploadSaveFileAccept(any: Any) {
        uploadSaveFileResponse(any as Response<*>)
    }

    private fun uploadSaveFileError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun uploadSaveFileFailAccept(any: Any) {
        uploadSaveFileError(any as Throwable)
    }

    private fun checklistQrcodeResponse(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                // The `!!` throws NullPointerException if a success response has no body. The cast
                // throws if the body is not a BaseQrCode.
                mvpView?.setQrcode(response.body()!! as BaseQrCode)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun checklistQrcodeAccept(any: Any) {
        checklistQrcodeResponse(any as Response<*>)
    }

    private fun checklistQrcodeError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun checklistQrcodeFailAccept(any: Any) {
        checklistQrcodeError(any as Throwable)
    }

    private fun courseCheckListDetailResponse(response: Response<*>) {
        // Both indicators are hidden before the code is checked, so they clear on every response,
        // even one in neither range.
        mvpView?.hideLoading()
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                // The `!!` throws on an empty success body. The cast needs the body to be a
                // CheckList.
                mvpView?.setChecklistDetail(response.body()!! as CheckList)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun courseCheckListDetailAccept(any: Any) {
        courseCheckListDetailResponse(any as Response<*>)
    }

    private fun courseCheckListDetailError(throwable: Throwable) {
        mvpView?.hideLoading()
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun courseCheckListDetailFailAccept(any: Any) {
        courseCheckListDetailError(any as Throwable)
    }

    private fun courseClearAllResponse(response: Response<*>) {
        // Same handling as clearAllResponse, for the course checklist.
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setClearAllSuccess()
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun courseClearAllAccept(any: Any) {
        courseClearAllResponse(any as Response<*>)
    }

    private fun courseClearAllError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun courseClearAllFailAccept(any: Any) {
        courseClearAllError(any as Throwable)
    }

    private fun courseDeleteResponse(position: Int, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setDeleteSuccess(position)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun courseDeleteAccept(any: Any, position: Int) {
        courseDeleteResponse(position, any as Response<*>)
    }

    private fun courseDeleteError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

}
