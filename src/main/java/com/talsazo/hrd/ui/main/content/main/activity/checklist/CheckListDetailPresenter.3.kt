package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import okhttp3.MultipartBody
import retrofit2.Response
import java.util.HashMap

// Presenter for the checklist detail screen. The private handlers below turn the responses and
// errors of the checklist requests into view updates.
@ConfigPersistent
class CheckListDetailPresenter :
    BaseContract<CheckListDetailView>() {

    /**
     * Each accept function hands the response or throwable to its callback unchanged and adds no
     * handling of its own.
     */
    private fun acceptOnboardActivityCheckListDetailResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }
    /**
     * Detail requests hide both the loading indicator and the progress dialog, while the QR code,
     * clear-all, delete and submit handlers hide only the dialog.
     */
    private fun handleOnboardActivityCheckListDetailResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        // A status code in neither the success nor the error range falls through with no view call
        // beyond hiding the indicators above.
        when (it.code()) {
            in ServiceResult.success -> {
                // A success response with an empty body throws at the non-null assertion. A body
                // that is not a CheckList throws at the cast. The same holds for the QR code
                // handlers with BaseQrCode.
                presenter.mvpView?.setChecklistDetail(it.body()!! as CheckList)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathChecklistQrcodeResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }
    private fun handleLearningPathChecklistQrcodeResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setQrcode(it.body()!! as BaseQrCode)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathChecklistQrcodeFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }
    /**
     * Errors only close the progress dialog and pass the throwable to showError. No retry happens
     * here.
     */
    private fun handleLearningPathChecklistQrcodeError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityCheckListDetailResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }
    private fun handleLearningPathCourseActivityCheckListDetailResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setChecklistDetail(it.body()!! as CheckList)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityCheckListDetailFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }
    /**
     * Hides both indicators, like the matching response handler, so a failed detail load leaves no
     * spinner behind.
     */
    private fun handleLearningPathCourseActivityCheckListDetailError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityClearAllResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }
    private fun handleLearningPathCourseActivityClearAllResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setClearAllSuccess()
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityClearAllFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }
    private fun handleLearningPathCourseActivityClearAllError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityDeleteResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }
    /**
     * The position is passed through to setDeleteSuccess so the view acts on the item the delete
     * was issued for.
     */
    private fun handleLearningPathCourseActivityDeleteResponse(presenter: CheckListDetailPresenter, position: Int, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setDeleteSuccess(position)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityDeleteFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }
    private fun handleLearningPathCourseActivityDeleteError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivitySubmitResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }
    private fun handleLearningPathCourseActivitySubmitResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setSubmitSuccess()
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivitySubmitFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }
    private fun handleLearningPathCourseActivitySubmitError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseChecklistQrcodeResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }
    private fun handleLearningPathCourseChecklistQrcodeResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setQrcode(it.body()!! as BaseQrCode)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseChecklistQrcodeFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }
    private fun handleLearningPathCourseChecklistQrcodeError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityUploadResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }
    /**
     * On success the progress dialog stays up because the upload chains straight into the
     * save-file request, which then closes it. Only the error branch hides it here.
     */
    private fun handleLearningPathCourseActivityUploadResponse(presenter: CheckListDetailPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String, it: Response<*>) {
        when (it.code()) {
            in ServiceResult.success -> {
                // The nullable cast lets an empty body through as null, so the save-file call then
                // gets an attachment id of 0. A body of any other type still throws.
                val data = it.body() as BaseAttachment?
                presenter.callLearningPathCourseActivityUploadSaveFile(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, activityId, checklistId, fileName, keyPath, data?.id ?: 0)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityUploadFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }
    /**
     * A failed upload ends the chain here, so the save-file request is never made.
     */
    private fun handleLearningPathCourseActivityUploadError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityUploadCheckResumableResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }
    // A 404 means no part of the file is on the server yet, so the resumable upload starts.
    private fun handleLearningPathCourseActivityUploadCheckResumableResponse(presenter: CheckListDetailPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, attachment: BaseAttachment, fileName: String, file: MultipartBody.Part, contentRange: HashMap<String, String>, it: Response<*>) {
        // Any other status, success included, gets no handling here, so this handler neither hides
        // the progress dialog nor shows an error for it.
        if(it.code() == 404){
            presenter.callLearningPathCourseActivityUploadResumable(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, activityId, checklistId, attachment, fileName, file, contentRange)
        }
    }

    private fun acceptLearningPathCourseActivityUploadCheckResumableFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }
    /**
     * A failure during the resumable check ends the flow, and the resumable upload is not started.
     */
    private fun handleLearningPathCourseActivityUploadCheckResumableError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityUploadResumableResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }
    /**
     * Closes the progress dialog before either branch, so a status in neither range only leaves
     * the view with the dialog gone.
     */
    private fun handleLearningPathCourseActivityUploadResumableResponse(presenter: CheckListDetailPresenter, attachment: BaseAttachment, fileName: String, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                // Sets the name on the attachment object passed in, so the caller's instance
                // changes too before the view receives it.
                attachment.name = fileName
                presenter.mvpView?.setUploadSuccess(attachment)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityUploadResumableFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }
    private fun handleLearningPathCourseActivityUploadResumableError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityUploadSaveFileResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }
    private fun handleLearningPathCourseActivityUploadSaveFileResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        // Only the error branch hides the progress dialog. On success, setUploadSuccess is called
        // with the dialog still showing.
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setUploadSuccess()
            }
            in ServiceResult.error -> {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityUploadSaveFileFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }
    private fun handleLearningPathCourseActivityUploadSaveFileError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }
}
