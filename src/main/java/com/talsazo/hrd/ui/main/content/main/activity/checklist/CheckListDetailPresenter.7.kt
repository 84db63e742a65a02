package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

@ConfigPersistent
class CheckListDetailPresenter : BaseContract<CheckListDetailView> {
    private val mDataManager: DataManager
    /**
     * DataManager comes in through constructor injection, so the presenter can be built with a
     * substitute DataManager.
     */
    @Inject
    constructor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    /**
     * Submits the checklist note for an activity in a learning path section.
     */
    fun callLearningPathActivitySubmit(
        learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int,
        activityId: Int, checklistId: Int, note: String){
        // The progress dialog is shown only when a view is present. checkViewAttached runs after
        // that, before the request is built.
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        // A learningPathType of 0 selects the section endpoint. Every other value, negatives
        // included, selects the schedule-section endpoint.
        val x: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionActivityChecklistUploadSubmit(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId,
                    activityId, checklistId, note)
            else -> mDataManager.callLearningPathScheduleSectionActivityChecklistUploadSubmit(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId,
                    activityId, checklistId, note)
        }
        // Delivery on the main thread lets the callbacks touch the view directly. Each callback
        // runs checkViewAttached again before its getMvpView()!! calls, because the view can
        // detach while the request is in flight.
        addDisposable(x.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathChecklistSubmit ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            // The code is checked before the body. Retrofit counts any 2xx as
                            // successful, so a 201 or 204 ends in RetroError(-12) here even when a
                            // body is present.
                            response.code() == 200
                            -> when {
                                // A 200 with a null body is reported as RetroError(-11).
                                response.body() != null
                                -> {
                            }
                                else
                                -> {
                                    getMvpView()!!.hideDialogProgress()
                                    getMvpView()!!.onError(RetroError(-11))
                                    getMvpView()!!.hideLoading()
                                }
                            }
                            else
                            -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-12))
                                getMvpView()!!.hideLoading()
                            }
                        }
                        else
                        -> {
                            getMvpView()!!.hideDialogProgress()
                            // For non-2xx responses, the view gets the HTTP status code together
                            // with the message extracted from errorBody().
                            getMvpView()!!.onError(RetroError(response.code(),
                                response.errorBody().extractErrorMessage()))
                            getMvpView()!!.hideLoading()
                        }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathChecklistSubmit ${e.printStackTrace()} e:$e msg:${e.message}" +
                            " cause:${e.cause}")
                    // An HttpException hands over its own error body, which is null when
                    // response() is null, along with its cause. Any other throwable is passed on
                    // whole.
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Registers an uploaded file name with the section endpoint. On a 200 with a body, the view
     * receives the thumbs path derived from keyPath.
     */
    fun callLearningPathActivityUpload(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathSectionActivityChecklistUpload(
                mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId,
                activityId, checklistId, fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathSectionActivityChecklistUpload ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                // ResponseBody.string() reads and closes the one-shot body, so
                                // nothing after this log line can read the body again.
                                Timber.e("learningPathSectionActivityChecklistUpload ${response.body()
                                    ?.string()}")
                                // The reported path swaps only the first "original" in keyPath for
                                // "thumbs" and then appends fileName. For example,
                                // "media/original/7/" with "a.jpg" gives "media/thumbs/7/a.jpg",
                                // and "original/original/" with "a.jpg" gives
                                // "thumbs/original/a.jpg".
                                getMvpView()!!.learningPathActivityUploadSuccess(StringBuilder("${keyPath
                                    .replaceFirst("original", "thumbs")}${fileName}").toString())
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.hideLoading()

                            }
                                else -> {
                                    getMvpView()!!.hideDialogProgress()
                                    getMvpView()!!.onError(RetroError(-11))
                                    getMvpView()!!.hideLoading()
                                }
                            }
                            else -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-12))
                                getMvpView()!!.hideLoading()
                            }
                        }
                        else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                            getMvpView()!!.hideLoading()
                        }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathSectionActivityChecklistUpload $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when (e) { is HttpException -> {
                        getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                    } else -> {
                        getMvpView()!!.onError(throwable = e)
                    }}}))
    }

    /**
     * Asks the server about the resumable state of one attachment. NOT_FOUND then triggers
     * callLearningPathActivityUploadResumable with the same ids, file name and multipart parts.
     */
    fun callLearningPathActivityUploadCheckResumable(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        upload: BaseAttachment
    ) {
        // This method never calls showDialogProgress, yet each terminal branch below still hides
        // the dialog and loading.
        checkViewAttached()
        val x: Single<Response<ResponseBody>> = when (learningPathType) {
            // The check call sends no CSRF token, while the upload, submit, save, clear and delete
            // calls pass mDataManager.getCSRFToken() first. upload.id selects the attachment being
            // checked.
            0 -> mDataManager.callLearningPathSectionActivityChecklistUploadDetailResumableCheck(learningPathId,
                    learningPathSectionId, slotId, activityId, checklistId, upload.id)
            else -> mDataManager.callLearningPathScheduleSectionActivityChecklistUploadDetailResumableCheck(
                    learningPathId, learningPathSectionId, slotId, activityId, checklistId, upload.id)}
        addDisposable(x.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathSectionActivityChecklistUploadDetailResumableCheck ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                // The branch depends on the HTTP reason phrase from
                                // response.message(), compared ignoring case, not on the body.
                                // Only NOT_FOUND and COMPLETE trigger view calls. This when has no
                                // else, so any other phrase, PATCHED included, makes no view call.
                                response.message().toString().equals("NOT_FOUND", true)
                                -> {
                                // The parameter order differs from this method's own. Here upload
                                // comes before fileName, body and fileUpload, so keep the named
                                // values lined up when editing either signature.
                                callLearningPathActivityUploadResumable(learningPathId,
                                    learningPathSectionId, learningPathType, slotId, activityId,
                                    checklistId, upload, fileName, body, fileUpload)
                            }
                                response.message().toString().equals("PATCHED", true)
                                -> {
                            }
                                response.message().toString().equals("COMPLETE", true)
                                -> {
                                getMvpView()!!.onSuccess("Upload file success! Your file is ${fileName}.")
                                // COMPLETE reports upload.file_url as it stands, not a thumbs path
                                // built from keyPath.
                                getMvpView()!!.learningPathActivityUploadSuccess(upload.file_url)
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else
                            -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-12))
                                getMvpView()!!.hideLoading()
                            }
                        }
                        else
                        -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(response.code(),
                                response.errorBody().extractErrorMessage()))
                            getMvpView()!!.hideLoading()
                        }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathSectionActivityChecklistUploadDetailResumableCheck $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Sends the multipart file part and the extra request-body map for attachment upload.id. The
     * learningPathType chooses the endpoint family as in the other calls.
     */
    fun callLearningPathActivityUploadResumable(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        upload: BaseAttachment,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ) {
        checkViewAttached()
        val x: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionActivityChecklistUploadDetailResumable(
                mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId,
                checklistId, upload.id, body, fileUpload)
            else -> mDataManager.callLearningPathScheduleSectionActivityChecklistUploadDetailResumable(
                mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId,
                checklistId, upload.id, body, fileUpload)
        }
        addDisposable(x.
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathSectionActivityChecklistUploadDetailResumable ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {response.body() != null
                            ->{
                                getMvpView()!!.hideDialogProgress()
                                // The success text names fileName, while the URL handed to the
                                // view is upload.file_url.
                                getMvpView()!!.onSuccess("Upload file success! Your file is ${fileName}.")
                                getMvpView()!!.learningPathActivityUploadSuccess(upload.file_url)
                                getMvpView()!!.hideLoading()
                            }
                                else
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else
                            -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-12))
                                getMvpView()!!.hideLoading()
                            }
                        }
                        else
                        -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(response.code(),
                                response.errorBody().extractErrorMessage()))
                            getMvpView()!!.hideLoading()
                        }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("checkListUploadDetailResumable $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Sends fileName, keyPath and idUpload to the section save-file endpoint along with the
     * checklist ids.
     */
    fun callLearningPathActivityUploadSaveFile(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        idUpload: Int
    ) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathSectionActivityChecklistUploadSaveFile(
                mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId,
                checklistId, fileName, keyPath, idUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathSectionActivityChecklistUploadSaveFile ${response.isSuccessful} " +
                            "${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                            }
                                else
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else
                        -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(),
                            response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathSectionActivityChecklistUploadSaveFile $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Requests the checklist QR code for the activity.
     */
    fun callLearningPathChecklistQrcode(learningPathId: Int, learningPathSectionId: Int,
                                        learningPathType: Int, slotId: Int,
                                        activityId: Int, checklistId: Int) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        val x: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionActivityChecklistQrCode(learningPathId,
                    learningPathSectionId, slotId, activityId, checklistId)
            else -> mDataManager.callLearningPathScheduleSectionActivityChecklistQrCode(
                    learningPathId, learningPathSectionId, slotId, activityId, checklistId)}
        addDisposable(x.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathSectionActivityChecklistQrCode ${response.isSuccessful} " +
                            "${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                            }
                                else
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else
                        -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(),
                            response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathSectionActivityChecklistQrCode $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Loads checklist detail for an activity inside a course section of the learning path.
     */
    fun callLearningPathCourseActivityCheckListDetail(learningPathId: Int,
                                                      learningPathSectionId: Int, learningPathType: Int,
                                                      courseId: Int, courseSectionId: Int, slotId: Int,
                                                      activityId: Int, checklistId: Int,
                                                      isFromUploaded: Boolean) {
        // When isFromUploaded is true, showLoading is skipped, so a reload after an upload does
        // not bring up the loading indicator.
        if(!isFromUploaded) {
            if (getMvpView() != null) getMvpView()!!.showLoading()
        }
        checkViewAttached()
        val x: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionCourseSectionActivityChecklistDetail(learningPathId,
                    learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
            else -> mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistDetail(
                    learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
        }
        addDisposable(x.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathCourseSectionActivityChecklistDetail ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                            }
                                else
                                -> {
                                // This call shows loading rather than the progress dialog, so its
                                // failure paths hide loading only.
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else
                            -> {
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else
                        -> {
                        getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathCourseSectionActivityChecklistDetail $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Clears every attachment of the checklist in the course section.
     */
    fun callLearningPathCourseActivityClearAll(learningPathId: Int, learningPathSectionId: Int,
                                               learningPathType: Int, courseId: Int,
                                               courseSectionId: Int, slotId: Int, activityId: Int,
                                               checklistId: Int) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        val x: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionCourseSectionActivityChecklistUploadClearAll(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId)
            else -> mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadClearAll(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId)
        }
        addDisposable(x.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathCheckListUploadClearAll ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onSuccess("Delete all file success! all attachments have been deleted.")
                                // The view is told that the attachment list changed, in the same
                                // way the course upload success path does.
                                getMvpView()!!.deleteAttachmentCheckListSuccess()
                            }
                                else
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else
                        -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathCourseSectionActivityChecklistClearAll $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Deletes a single attachment, identified by uploadId.
     */
    fun callLearningPathCourseActivityDelete(
        learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int,
        courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        val x: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionCourseSectionActivityChecklistUploadDelete(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId, uploadId)
            else -> mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDelete(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId, uploadId)
        }
        addDisposable(x.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathCheckListUploadDelete ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onSuccess("Delete file success! your selected attachment have been deleted.")
                                // uploadId is handed back so the view can drop that one
                                // attachment.
                                getMvpView()!!.deleteSuccess(uploadId)
                            }
                                else -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathCourseSectionActivityChecklistDelete $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Submits the checklist note for an activity inside a course section.
     */
    fun callLearningPathCourseActivitySubmit(learningPathId: Int, learningPathSectionId: Int,
                                             learningPathType: Int, courseId: Int,
                                             courseSectionId: Int, slotId: Int, activityId: Int,
                                             checklistId: Int, note: String) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        val x: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionCourseSectionActivityChecklistUploadSubmit(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId, note)
            else -> mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadSubmit(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId, note)
        }
        addDisposable(x.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathCourseSectionActivityChecklistSubmit ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                            }
                                else -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathCourseSectionActivityChecklistSubmit $e msg:${e.message} cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Registers an uploaded file name for an activity inside a course section, always through the
     * section endpoint.
     */
    fun callLearningPathCourseActivityUpload(learningPathId: Int, learningPathSectionId: Int,
                                             learningPathType: Int, courseId: Int,
                                             courseSectionId: Int, slotId: Int, activityId: Int,
                                             checklistId: Int, fileName: String,
                                             keyPath: String) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathSectionCourseSectionActivityChecklistUpload(
                mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                courseSectionId, slotId, activityId, checklistId, fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathCheckListUpload ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onSuccess("Upload file success! Your file is ${fileName}.")
                                // On success, the view refreshes through the same callback that
                                // clear-all uses.
                                getMvpView()!!.deleteAttachmentCheckListSuccess()
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.hideLoading()
                            }
                                else
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else
                            -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathCheckListUpload $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }
}
