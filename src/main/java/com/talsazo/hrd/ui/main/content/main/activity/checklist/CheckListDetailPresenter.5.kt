package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

@ConfigPersistent
class CheckListDetailPresenter @Inject constructor(dataManager: DataManager) : BaseContract<CheckListDetailView>() {

    /**
     * Every request goes through this DataManager, each with a fresh CSRF token from getCSRFToken.
     */
    private val mDataManager = dataManager

    // Response and error handlers for the submit, upload and QR code requests.

    private fun callOnboardCourseActivitySubmitResponse(presenter: CheckListDetailPresenter, response: Response<*>) {
        val mPresenter = presenter
        val mResponse = response

        // The dialog is hidden before branching, so it closes even for codes outside both
        // ServiceResult ranges. Those codes reach neither branch and get no other view call.
        mPresenter.mvpView?.hideDialogProgress()

        when (mResponse.code()) {
            in ServiceResult.success -> mPresenter.mvpView?.setSubmitSuccess()
            in ServiceResult.error -> mPresenter.mvpView?.showRequestNotSuccess(mResponse.code())
        }
    }

    private fun callOnboardCourseActivitySubmitError(presenter: CheckListDetailPresenter, error: Throwable) {
        val mPresenter = presenter
        val mError = error

        mPresenter.mvpView?.hideDialogProgress()
        mPresenter.mvpView?.showError(mError)
    }

    /**
     * This handles the file upload step. A success chains into the save-file request with the
     * returned attachment id.
     */
    private fun callOnboardCourseActivityUploadResponse(presenter: CheckListDetailPresenter, onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String, response: Response<*>) {
        val mPresenter = presenter
        val mOnboardId = onboardId
        val mOnboardSectionId = onboardSectionId
        val mCourseId = courseId
        val mCourseSectionId = courseSectionId
        val mSlotId = slotId
        val mActivityId = activityId
        val mChecklistId = checklistId
        val mFileName = fileName
        val mKeyPath = keyPath
        val mResponse = response

        // On success the dialog stays open because the save-file request follows. The upload id
        // becomes 0 when the body is null.
        when (mResponse.code()) {
            in ServiceResult.success -> mPresenter.callOnboardCourseActivityUploadSaveFlie(mOnboardId, mOnboardSectionId, mCourseId, mCourseSectionId, mSlotId, mActivityId, mChecklistId, mFileName, mKeyPath, (mResponse.body() as BaseAttachment?)?.id
                    ?: 0)
            in ServiceResult.error -> {
                mPresenter.mvpView?.hideDialogProgress()
                mPresenter.mvpView?.showRequestNotSuccess(mResponse.code())
            }
        }
    }

    private fun callOnboardCourseActivityUploadError(presenter: CheckListDetailPresenter, error: Throwable) {
        val mPresenter = presenter
        val mError = error

        mPresenter.mvpView?.hideDialogProgress()
        mPresenter.mvpView?.showError(mError)
    }

    /**
     * This handles the check for an existing resumable upload, keeping every id and file part so
     * the upload can be started from here.
     */
    private fun callOnboardCourseActivityUploadCheckResumableResponse(presenter: CheckListDetailPresenter, onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, upload: BaseAttachment, fileUuid: String, bodyBase64: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>, response: Response<*>) {
        val mPresenter = presenter
        val mOnboardId = onboardId
        val mOnboardSectionId = onboardSectionId
        val mCourseId = courseId
        val mCourseSectionId = courseSectionId
        val mSlotId = slotId
        val mActivityId = activityId
        val mChecklistId = checklistId
        val mUpload = upload
        val mFileUuid = fileUuid
        val mBodyBase64 = bodyBase64
        val mFileUpload = fileUpload
        val mResponse = response

        when (mResponse.code()) {
            // Only a 404 from the check starts the resumable upload of the file parts. Any other
            // code, success included, ends here without a view call, so the progress dialog stays
            // as it is.
            404 -> mPresenter.callOnboardCourseActivityUploadResumable(mOnboardId, mOnboardSectionId, mCourseId, mCourseSectionId, mSlotId, mActivityId, mChecklistId, mUpload, mFileUuid, mBodyBase64, mFileUpload)
        }
    }

    private fun callOnboardCourseActivityUploadCheckResumableError(presenter: CheckListDetailPresenter, error: Throwable) {
        val mPresenter = presenter
        val mError = error

        mPresenter.mvpView?.hideDialogProgress()
        mPresenter.mvpView?.showError(mError)
    }

    private fun callOnboardCourseActivityUploadResumableResponse(presenter: CheckListDetailPresenter, upload: BaseAttachment, fileUuid: String, response: Response<*>) {
        val mPresenter = presenter
        val mUpload = upload
        val mFileUuid = fileUuid
        val mResponse = response

        // The dialog is hidden for every code before the result is examined.
        mPresenter.mvpView?.hideDialogProgress()

        when (mResponse.code()) {
            in ServiceResult.success -> {
                // The attachment's name is replaced by the file UUID before the view gets it. The
                // view therefore sees the UUID, not the original file name.
                mUpload.name = mFileUuid
                mPresenter.mvpView?.setUploadSuccess(mUpload)
            }
            in ServiceResult.error -> mPresenter.mvpView?.showRequestNotSuccess(mResponse.code())
        }
    }

    private fun callOnboardCourseActivityUploadResumableError(presenter: CheckListDetailPresenter, error: Throwable) {
        val mPresenter = presenter
        val mError = error

        mPresenter.mvpView?.hideDialogProgress()
        mPresenter.mvpView?.showError(mError)
    }

    private fun callOnboardCourseActivityUploadSaveFlieResponse(presenter: CheckListDetailPresenter, response: Response<*>) {
        val mPresenter = presenter
        val mResponse = response

        // Only the error branch hides the dialog. The success branch leaves that to the view's
        // setUploadSuccess.
        when (mResponse.code()) {
            in ServiceResult.success -> mPresenter.mvpView?.setUploadSuccess()
            in ServiceResult.error -> {
                mPresenter.mvpView?.hideDialogProgress()
                mPresenter.mvpView?.showRequestNotSuccess(mResponse.code())
            }
        }
    }

    private fun callOnboardCourseActivityUploadSaveFlieError(presenter: CheckListDetailPresenter, error: Throwable) {
        val mPresenter = presenter
        val mError = error

        mPresenter.mvpView?.hideDialogProgress()
        mPresenter.mvpView?.showError(mError)
    }

    private fun callOnboardCourseChecklistQrcodeResponse(presenter: CheckListDetailPresenter, response: Response<*>) {
        val mPresenter = presenter
        val mResponse = response

        // The dialog is hidden for every code, including those in neither range.
        mPresenter.mvpView?.hideDialogProgress()

        when (mResponse.code()) {
            in ServiceResult.success -> {
                // The body is force-unwrapped, so a success code with an empty body throws here.
                mPresenter.mvpView?.setQrcode(mResponse.body()!! as BaseQrCode)
            }
            in ServiceResult.error -> {
                mPresenter.mvpView?.showRequestNotSuccess(mResponse.code())
            }
        }
    }

    private fun callOnboardCourseChecklistQrcodeError(presenter: CheckListDetailPresenter, error: Throwable) {
        val mPresenter = presenter
        val mError = error

        mPresenter.mvpView?.hideDialogProgress()
        mPresenter.mvpView?.showError(mError)
    }

    private fun callSubmitResponse(presenter: CheckListDetailPresenter, response: Response<*>) {
        val mPresenter = presenter
        val mResponse = response

        // The dialog is hidden first, so a code in neither ServiceResult range still clears it,
        // with no further message.
        mPresenter.mvpView?.hideDialogProgress()

        when (mResponse.code()) {
            in ServiceResult.success -> mPresenter.mvpView?.setSubmitSuccess()
            in ServiceResult.error -> mPresenter.mvpView?.showRequestNotSuccess(mResponse.code())
        }
    }

    private fun callSubmitError(presenter: CheckListDetailPresenter, error: Throwable) {
        val mPresenter = presenter
        val mError = error

        mPresenter.mvpView?.hideDialogProgress()
        mPresenter.mvpView?.showError(mError)
    }

    private fun callUploadResponse(presenter: CheckListDetailPresenter, activityId: Int, checklistId: Int, fileName: String, keyPath: String, response: Response<*>) {
        val mPresenter = presenter
        val mActivityId = activityId
        val mChecklistId = checklistId
        val mFileName = fileName
        val mKeyPath = keyPath
        val mResponse = response

        // The dialog is kept open on success because callUploadSaveFile continues the chain. A
        // null body turns the upload id into 0.
        when (mResponse.code()) {
            in ServiceResult.success -> mPresenter.callUploadSaveFile(mActivityId, mChecklistId, mFileName, mKeyPath, (mResponse.body() as BaseAttachment?)?.id
                    ?: 0)
            in ServiceResult.error -> {
                mPresenter.mvpView?.hideDialogProgress()
                mPresenter.mvpView?.showRequestNotSuccess(mResponse.code())
            }
        }
    }

    private fun callUploadError(presenter: CheckListDetailPresenter, error: Throwable) {
        val mPresenter = presenter
        val mError = error

        mPresenter.mvpView?.hideDialogProgress()
        mPresenter.mvpView?.showError(mError)
    }

    private fun callUploadCheckResumableResponse(presenter: CheckListDetailPresenter, activityId: Int, checklistId: Int, upload: BaseAttachment, fileUuid: String, bodyBase64: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>, response: Response<*>) {
        val mPresenter = presenter
        val mActivityId = activityId
        val mChecklistId = checklistId
        val mUpload = upload
        val mFileUuid = fileUuid
        val mBodyBase64 = bodyBase64
        val mFileUpload = fileUpload
        val mResponse = response

        when (mResponse.code()) {
            // Only a 404 from the check starts the resumable upload. Every other code falls
            // through with no view call and leaves the progress dialog showing.
            404 -> mPresenter.callUploadResumable(mActivityId, mChecklistId, mUpload, mFileUuid, mBodyBase64, mFileUpload)
        }
    }

    private fun callUploadCheckResumableError(presenter: CheckListDetailPresenter, error: Throwable) {
        val mPresenter = presenter
        val mError = error

        mPresenter.mvpView?.hideDialogProgress()
        mPresenter.mvpView?.showError(mError)
    }

    private fun callUploadResumableResponse(presenter: CheckListDetailPresenter, upload: BaseAttachment, fileUuid: String, response: Response<*>) {
        val mPresenter = presenter
        val mUpload = upload
        val mFileUuid = fileUuid
        val mResponse = response

        // The dialog is hidden for every code before the result is examined.
        mPresenter.mvpView?.hideDialogProgress()

        when (mResponse.code()) {
            in ServiceResult.success -> {
                // The name is overwritten with the file UUID before the attachment reaches the
                // view.
                mUpload.name = mFileUuid
                mPresenter.mvpView?.setUploadSuccess(mUpload)
            }
            in ServiceResult.error -> mPresenter.mvpView?.showRequestNotSuccess(mResponse.code())
        }
    }

    private fun callUploadResumableError(presenter: CheckListDetailPresenter, error: Throwable) {
        val mPresenter = presenter
        val mError = error

        mPresenter.mvpView?.hideDialogProgress()
        mPresenter.mvpView?.showError(mError)
    }

    /**
     * This is the last step of the non-onboard upload. It records the file name, key path and
     * attachment id against the activity and checklist.
     */
    private fun callUploadSaveFile(activityId: Int, checklistId: Int, fileName: String, keyPath: String, idUpload: Int) {
        // The dialog is shown before checkViewAttached, so it appears even if that check fails.
        mvpView?.showDialogProgress()
        checkViewAttached()
        // The request runs on the IO scheduler and results arrive on the main thread, so every
        // view call below happens on the UI thread.
        val disposable = mDataManager.callActivityChecklistUploadSaveFile(mDataManager.getCSRFToken(), activityId, checklistId, fileName, keyPath, idUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setUploadSuccess()
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(it)
                })

        // The subscription is handed to the base contract so it is disposed along with the
        // presenter's other requests.
        addDisposable(disposable)
    }

}
