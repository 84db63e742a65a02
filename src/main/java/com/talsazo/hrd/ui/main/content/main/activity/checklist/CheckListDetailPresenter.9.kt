package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Starts the checklist detail, upload, submit, delete and QR code requests and forwards view updates.
@ConfigPersistent
class CheckListDetailPresenter(val mDataManager: DataManager) : BaseContract<CheckListDetailView>() {

    fun callOnboardCourseActivityCheckListDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                                 , slotId: Int, activityId: Int, checklistId: Int, isFromUploaded: Boolean) {

        // The full-screen loader is skipped when the reload follows an upload, since that flow
        // already shows the progress dialog.
        if (!isFromUploaded)
            mvpView?.showLoading()

        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistDetail(onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    // For a non-2xx response Retrofit leaves body() null. The !! then throws, and
                    // RxJava routes that exception to the error callback below.
                    mvpView?.setData(it.body()!!)
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Deletes one uploaded file, identified by uploadId, from the checklist.
     */
    fun callOnboardCourseActivityDelete(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                        , slotId: Int, activityId: Int, checklistId: Int, uploadId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadDelete(token = mDataManager.getCSRFToken(), onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId, uploadId = uploadId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Uses the delete-specific message so the view can tell a removal from an
                    // upload or a submit.
                    mvpView?.showSuccessMsg(SUCCESS_CHECK_LIST_DELETE)
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Last step of every onboard upload path. It records the file against idUpload and is the only
     * step that reports success.
     */
    fun callOnboardCourseActivityUploadSaveFlie(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                                , slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String, idUpload: Int) {

        mvpView?.showDialogProgress()

        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadSaveFile(token = mDataManager.getCSRFToken(), onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId, fileName = fileName, keyPath = keyPath, idUpload = idUpload).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    // Upload, submit and clear-all all report the same success message.
                    mvpView?.showSuccessMsg("${SUCCESS_CHECK_LIST}")
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    fun callOnboardCourseActivitySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                        , slotId: Int, activityId: Int, checklistId: Int, note: String) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadSubmit(token = mDataManager.getCSRFToken(), onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId
                , note = note).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mvpView?.showSuccessMsg("${SUCCESS_CHECK_LIST}")
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    fun callOnboardCourseActivityClearAll(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                          , slotId: Int, activityId: Int, checklistId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadClearAll(token = mDataManager.getCSRFToken(), onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mvpView?.showSuccessMsg("${SUCCESS_CHECK_LIST}")

                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Two-step upload. The first call registers fileName and returns the upload record. keyPath is
     * held back and only sent with the save call.
     */
    fun callOnboardCourseActivityUpload(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                        , slotId: Int, activityId: Int, checklistId: Int
                                        , fileName: String, keyPath: String) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUpload(token = mDataManager.getCSRFToken(), onboardId = onboardId
                , onboardSectionId = onboardSectionId, courseId = courseId, courseSectionId = courseSectionId, slotId = slotId
                , activityId = activityId, checklistId = checklistId, fileName = fileName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    // Takes the id from the first returned upload entry. An empty list throws here
                    // and, like a null body, ends in showError.
                    callOnboardCourseActivityUploadSaveFlie(onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                            , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId, fileName = fileName, keyPath = keyPath, idUpload = it.body()!!.upload[0].id)
                }, {
                    mvpView?.showError(it)
                }))
    }

    /**
     * Sends the file body for an existing upload record and then saves it. No progress dialog is
     * shown until the save step.
     */
    fun callOnboardCourseActivityUploadResumable(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                                 , slotId: Int, activityId: Int, checklistId: Int, upload: BaseAttachment
                                                 , fileName: String, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>) {

        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadDetailResumable(token = mDataManager.getCSRFToken(), onboardId = onboardId
                , onboardSectionId = onboardSectionId, courseId = courseId, courseSectionId = courseSectionId, slotId = slotId
                , activityId = activityId, checklistId = checklistId, idUpload = upload.id, body = body
                , fileUpload = fileUpload).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    // The bytes were sent in this request, so keyPath goes to the save step as an
                    // empty string.
                    callOnboardCourseActivityUploadSaveFlie(onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                            , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId, fileName = fileName, keyPath = "", idUpload = upload.id)


                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Resumable chain of three steps: check, then send the body, then save. An error at any step
     * stops the chain and reaches showError.
     */
    fun callOnboardCourseActivityUploadCheckResumable(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                                      , slotId: Int, activityId: Int, checklistId: Int, fileName: String
                                                      , body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>, upload: BaseAttachment) {
        checkViewAttached()
        // Unlike the write calls, the check request carries no CSRF token.
        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadDetailResumableCheck(onboardId = onboardId
                , onboardSectionId = onboardSectionId, courseId = courseId, courseSectionId = courseSectionId, slotId = slotId
                , activityId = activityId, checklistId = checklistId, idUpload = upload.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    // The same upload record, body and form parts are passed on unchanged to the
                    // send step.
                    callOnboardCourseActivityUploadResumable(onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId, courseSectionId = courseSectionId
                            , slotId = slotId, activityId = activityId, checklistId = checklistId, upload = upload, fileName = fileName, body = body, fileUpload = fileUpload)
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Fetches the checklist QR code and hands its statusCode value to the view to print.
     */
    fun callOnboardCourseChecklistQrcode(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                         , slotId: Int, activityId: Int, checklistId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistQrcode(onboardId, onboardSectionId, courseId, courseSectionId
                , slotId, activityId, checklistId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    mvpView?.printQRCode(it.body()!!.statusCode)
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Standalone-activity version of the two-step upload. Unlike the onboard variant, it checks
     * isSuccessful before reading the body.
     */
    fun callUpload(activityId: Int, checklistId: Int, fileName: String, keyPath: String) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callActivityChecklistUpload(token = mDataManager.getCSRFToken(), activityId = activityId
                , checklistId = checklistId, fileName = fileName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccessful) {
                        // Reaches here only on a 2xx response, but an empty upload list still
                        // throws and goes to showError.
                        callUploadSaveFlie(activityId = activityId, checklistId = checklistId, fileName = fileName, keyPath = keyPath, idUpload = it.body()!!.upload[0].id)

                    } else {
                        // A non-2xx response shows a fixed upload error instead of the server's
                        // response.
                        mvpView!!.showErrorMsg(getString(R.string.con_errorUploadFile))
                    }

                }, {
                    mvpView?.showError(it)
                }))
    }

    /**
     * First step of the standalone resumable chain. The send step runs only after a 2xx check.
     */
    fun callUploadCheckResumable(activityId: Int, checklistId: Int, fileName: String, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>, upload: BaseAttachment) {
        checkViewAttached()
        addDisposable(mDataManager.callActivityChecklistUploadDetailResumableCheck(activityId, checklistId, upload.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccessful) {

                        callUploadResumable(activityId = activityId, checklistId = checklistId, upload = upload, fileName = fileName, body = body, fileUpload = fileUpload)
                    } else {
                        mvpView!!.showErrorMsg(getString(R.string.con_errorUploadFile))
                    }

                }, {
                    mvpView?.showError(it)
                }))
    }

    /**
     * The body and form parts are sent for upload.id. On 2xx the save step runs with an empty
     * keyPath.
     */
    fun callUploadResumable(activityId: Int, checklistId: Int, upload: BaseAttachment, fileName: String, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>) {
        checkViewAttached()
        addDisposable(mDataManager.callActivityChecklistUploadDetailResumable(token = mDataManager.getCSRFToken(), activityId = activityId, checklistId = checklistId
                , idUpload = upload.id, body = body, fileUpload = fileUpload).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccessful) {

                        callUploadSaveFlie(activityId = activityId, checklistId = checklistId, fileName = fileName, keyPath = "", idUpload = upload.id)
                    } else {
                        mvpView!!.showErrorMsg(getString(R.string.con_errorUploadFile))
                    }

                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Submits the checklist together with the user's note.
     */
    fun callSubmit(activityId: Int, checklistId: Int, note: String) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callActivityChecklistUploadSubmit(token = mDataManager.getCSRFToken(), activityId = activityId, checklistId = checklistId
                , note = note).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccessful) {
                        mvpView?.showSuccessMsg("${SUCCESS_CHECK_LIST}")
                    }

                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setActivityEnrollBottomLayout() {
        mvpView?.setActivityEnrollBottomLayout()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
