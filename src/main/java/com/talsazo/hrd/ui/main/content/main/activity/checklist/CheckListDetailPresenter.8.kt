package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Presenter of the checklist detail screen: starts the checklist and activity upload, save,
// delete, submit and QR code requests and passes their results to the view.
@ConfigPersistent
class CheckListDetailPresenter @Inject internal constructor(private val mDataManager: DataManager) : BaseContract<CheckListDetailView>() {

    /**
     * Loads one onboard checklist and hands its data to the view. Only 403 gets its own message;
     * every other non-200 code and any thrown error give APP_ERROR_MESSAGE.
     */
    fun callOnboardActivityCheckListDetail(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            isFromUploaded: Boolean
    ) {
        // The loading indicator is skipped when isFromUploaded is true, but hideLoading is still
        // called on every result. The view must accept a hide without a matching show.
        if(!isFromUploaded) mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callOnboardSectionActivityChecklistDetail(
                onboardId,
                onboardSectionId,
                slotId,
                activityId,
                checklistId
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        200 -> {
                            // A 200 with an empty body passes null to onCheckListDetailSuccess, so
                            // the view has to handle a null checklist.
                            mvpView?.onCheckListDetailSuccess(response.body()?.getData())
                        }
                        // 403 is the only code in this class with its own text, which is shown as
                        // given rather than through APP_ERROR_MESSAGE.
                        403 -> {
                            mvpView?.onCheckListDetailFailed("Anda tidak memiliki akses")
                        }
                        500 -> {
                            mvpView?.onCheckListDetailFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onCheckListDetailFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    e.printStackTrace()
                    mvpView?.onCheckListDetailFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Requests the QR code of a learning path course checklist and reports it through the same
     * callbacks as callOnboardChecklistQrcode.
     */
    fun callLearningPathCourseChecklistQrcode(
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ) {
        // The progress dialog is hidden in both the success and error consumers, before the result
        // reaches the view.
        mvpView?.showDialogProgress()
        checkViewAttached()

        val dataGenerator =
                when (learningPathType) {
                    // learningPathType 0 selects the learning path section endpoint. Any other
                    // value, negative ones included, selects the schedule section endpoint. The
                    // resumable check and upload below use the same split.
                    0 -> {
                        mDataManager
                                .callLearningPathSectionCourseSectionActivityChecklistQrCode(
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId
                                )
                    }
                    else -> {
                        mDataManager
                                .callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId
                                )
                    }
                }

        dataGenerator
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        200 -> {
                            mvpView?.onCheckListQrcodeSuccess(response.body()?.getData())
                        }
                        500 -> {
                            mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    e.printStackTrace()
                    mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * First step of a resumable upload: it asks about the upload with upload.getId(). fileName,
     * body and fileUpload are used only if the answer is 204.
     */
    fun callLearningPathCourseActivityUploadCheckResumable(
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            fileName: String,
            body: MultipartBody.Part,
            fileUpload: HashMap<String, RequestBody>,
            upload: BaseAttachment
    ) {
        // No progress indicator is shown or hidden in this flow. The view learns the result only
        // through onActivityUploadSuccess or onActivityUploadFailed.
        checkViewAttached()
        val dataGenerator =
                when (learningPathType) {
                    0 -> {
                        mDataManager
                                .callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId,
                                        uploadId = upload.getId()
                                )
                    }
                    else -> {
                        mDataManager
                                .callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId,
                                        uploadId = upload.getId()
                                )
                    }
                }

        dataGenerator
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        // A 200 ends the flow with success, and body and fileUpload are never
                        // sent.
                        200 -> {
                            mvpView?.onActivityUploadSuccess(fileName, upload)
                        }
                        // A 204 moves on to sending the file with the same ids, upload and file
                        // parts, so both success paths report the same fileName and upload.
                        204 -> {
                            callLearningPathCourseActivityUploadResumable(
                                    learningPathId = learningPathId,
                                    learningPathSectionId = learningPathSectionId,
                                    learningPathType = learningPathType,
                                    courseId = courseId,
                                    courseSectionId = courseSectionId,
                                    slotId = slotId,
                                    activityId = activityId,
                                    checklistId = checklistId,
                                    upload = upload,
                                    fileName = fileName,
                                    body = body,
                                    fileUpload = fileUpload
                            )
                        }
                        // 401 is listed on its own but gives the same message as every other
                        // failure code.
                        401 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Sends the file part and the extra multipart fields for upload.getId(). Only 200 counts as
     * success here, so a 204 at this step is a failure, unlike in the check step.
     */
    fun callLearningPathCourseActivityUploadResumable(
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            upload: BaseAttachment,
            fileName: String,
            body: MultipartBody.Part,
            fileUpload: HashMap<String, RequestBody>
    ) {
        checkViewAttached()
        val dataGenerator =
                when (learningPathType) {
                    0 -> {
                        mDataManager
                                .callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumable(
                                        authorization = mDataManager.getCSRFToken(),
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId,
                                        uploadId = upload.getId(),
                                        file = body,
                                        params = fileUpload
                                )
                    }
                    else -> {
                        mDataManager
                                .callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumable(
                                        authorization = mDataManager.getCSRFToken(),
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId,
                                        uploadId = upload.getId(),
                                        file = body,
                                        params = fileUpload
                                )
                    }
                }

        dataGenerator
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivityUploadSuccess(fileName, upload)
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Saves an uploaded file under fileName and keyPath for upload idUpload. learningPathType is
     * taken but not used.
     */
    fun callLearningPathCourseActivityUploadSaveFile(
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            fileName: String,
            keyPath: String,
            idUpload: Int
    ) {
        // This method shows the progress dialog but never calls hideDialogProgress. The success
        // and failure callbacks are the only sign the view gets that the request ended.
        mvpView?.showDialogProgress()
        checkViewAttached()
        // The file is always saved through the learning path section endpoint, whatever the learning path type.
        mDataManager
                .callLearningPathSectionCourseSectionActivityChecklistUploadSaveFile(
                        authorization = mDataManager.getCSRFToken(),
                        learningPathId = learningPathId,
                        learningPathSectionId = learningPathSectionId,
                        courseId = courseId,
                        courseSectionId = courseSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId,
                        fileName = fileName,
                        keyPath = keyPath,
                        uploadId = idUpload
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        // A failed save is reported through onActivityUploadFailed, because there
                        // is no separate save-failure callback.
                        200 -> {
                            mvpView?.onActivityUploadSaveFileSuccess()
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Onboard form of the resumable check. 200 ends with success, 204 calls
     * callOnboardActivityUploadResumable with the same arguments, and anything else fails.
     */
    fun callOnboardActivityUploadCheckResumable(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            fileName: String,
            body: MultipartBody.Part,
            fileUpload: HashMap<String, RequestBody>,
            upload: BaseAttachment
    ) {
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistUploadDetailResumableCheck(
                        onboardId,
                        onboardSectionId,
                        slotId,
                        activityId,
                        checklistId,
                        upload.getId()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivityUploadSuccess(fileName, upload)
                        }
                        204 -> {
                            callOnboardActivityUploadResumable(
                                    onboardId = onboardId,
                                    onboardSectionId = onboardSectionId,
                                    slotId = slotId,
                                    activityId = activityId,
                                    checklistId = checklistId,
                                    upload = upload,
                                    fileName = fileName,
                                    body = body,
                                    fileUpload = fileUpload
                            )
                        }
                        401 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Onboard form of the resumable upload. Only 200 counts as success, so a 204 here is reported
     * as a failure.
     */
    fun callOnboardActivityUploadResumable(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            upload: BaseAttachment,
            fileName: String,
            body: MultipartBody.Part,
            fileUpload: HashMap<String, RequestBody>
    ) {
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistUploadDetailResumable(
                        authorization = mDataManager.getCSRFToken(),
                        onboardId = onboardId,
                        onboardSectionId = onboardSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId,
                        uploadId = upload.getId(),
                        file = body,
                        params = fileUpload
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivityUploadSuccess(fileName, upload)
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Saves the uploaded file for upload idUpload. As in the learning path form, the progress
     * dialog is shown here and not hidden.
     */
    fun callOnboardActivityUploadSaveFile(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            fileName: String,
            keyPath: String,
            idUpload: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistUploadSaveFile(
                        authorization = mDataManager.getCSRFToken(),
                        onboardId = onboardId,
                        onboardSectionId = onboardSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId,
                        fileName = fileName,
                        keyPath = keyPath,
                        uploadId = idUpload
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivityUploadSaveFileSuccess()
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Two-step onboard upload: it registers fileName, then on 200 saves the file under the
     * returned upload id. keyPath is not sent in the first request; it only goes to the save step.
     */
    fun callOnboardActivityUpload(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
            .callOnboardSectionActivityChecklistUpload(
                authorization = mDataManager.getCSRFToken(),
                onboardId = onboardId,
                onboardSectionId = onboardSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                fileName = fileName
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        // The body is read as a JSON object. If it is not one, the Gson call
                        // throws inside the success consumer, and RxJava passes that exception to
                        // the error consumer, which reports onActivityUploadFailed.
                        val json = response.body()?.asJsonObject
                        // A missing data object or upload_id gives 0, and the save step still runs
                        // with idUpload 0. For {"data":{"upload_id":42}} the save step gets 42.
                        val id = json?.get("data")?.asJsonObject?.get("upload_id")?.asInt ?: 0
                        // The save step shows the progress dialog again and reports its own
                        // success or failure. On 200 this request tells the view nothing by
                        // itself.
                        callOnboardActivityUploadSaveFile(
                            onboardId = onboardId,
                            onboardSectionId = onboardSectionId,
                            slotId = slotId,
                            activityId = activityId,
                            checklistId = checklistId,
                            fileName = fileName,
                            keyPath = keyPath,
                            idUpload = id
                        )
                    }
                    500 -> {
                        mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                    }
                    else -> {
                        mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                    }
                }
            }, { e ->
                e.printStackTrace()
                mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
            })
            .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Deletes one upload. On 200 the same uploadId is handed back so the view can tell which item
     * was removed.
     */
    fun callOnboardActivityDelete(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            uploadId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
            .callOnboardSectionActivityChecklistUploadDelete(
                    authorization = mDataManager.getCSRFToken(),
                    onboardId = onboardId,
                    onboardSectionId = onboardSectionId,
                    slotId = slotId,
                    activityId = activityId,
                    checklistId = checklistId,
                    uploadId = uploadId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        mvpView?.onActivityDeleteSuccess(uploadId)
                    }
                    500 -> {
                        mvpView?.onActivityDeleteFailed(APP_ERROR_MESSAGE)
                    }
                    else -> {
                        mvpView?.onActivityDeleteFailed(APP_ERROR_MESSAGE)
                    }
                }
            }, { e ->
                e.printStackTrace()
                mvpView?.onActivityDeleteFailed(APP_ERROR_MESSAGE)
            })
            .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Removes every upload of the checklist in one request and reports only success or failure,
     * with no data.
     */
    fun callOnboardActivityClearAll(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistUploadClearAll(
                        authorization = mDataManager.getCSRFToken(),
                        onboardId = onboardId,
                        onboardSectionId = onboardSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivityClearAllSuccess()
                        }
                        500 -> {
                            mvpView?.onActivityClearAllFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityClearAllFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityClearAllFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Submits the checklist with note, which is sent as given, including when empty.
     */
    fun callOnboardActivitySubmit(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            note: String
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistUploadSubmit(
                        authorization = mDataManager.getCSRFToken(),
                        onboardId = onboardId,
                        onboardSectionId = onboardSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId,
                        note = note
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivitySubmitSuccess()
                        }
                        500 -> {
                            mvpView?.onActivitySubmitFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivitySubmitFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivitySubmitFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Requests the onboard checklist QR code. Unlike the upload, save, delete, clear and submit
     * calls, this one hides the progress dialog on every outcome.
     */
    fun callOnboardChecklistQrcode(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistQrcode(
                        onboardId = onboardId,
                        onboardSectionId = onboardSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        200 -> {
                            mvpView?.onCheckListQrcodeSuccess(response.body()?.getData())
                        }
                        500 -> {
                            mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    e.printStackTrace()
                    mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

}
