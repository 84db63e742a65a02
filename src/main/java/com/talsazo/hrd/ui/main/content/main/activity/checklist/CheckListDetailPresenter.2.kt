package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * Presenter for the checklist detail screen. Each request is added to compositeDisposable, and
 * every view callback uses mvpView?. because the view may have detached before the response
 * arrives.
 */
@ConfigPersistent
class CheckListDetailPresenter @Inject constructor() : BaseContract<CheckListDetailView>() {

    fun callLearningPathActivityClearAll(learningPathId : Int, learningPathSectionId : Int, learningPathType : Int, slotId : Int, activityId : Int) {
        // This must run before the mvpView!! below, which would throw if no view were attached.
        checkViewAttached()
        mvpView!!.showDialogProgress()
        compositeDisposable.addAll(
            dataManager!!.callLearningPathActivityClearAll(learningPathId, learningPathSectionId, learningPathType, slotId, activityId)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        mvpView?.hideDialogProgress()

                        // Codes in neither ServiceResult.success nor ServiceResult.error produce
                        // no view callback, but the progress dialog is already hidden above.
                        when(response.code()) {
                            in ServiceResult.success -> mvpView?.setClearAllSuccess()
                            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                        }
                    },
                    { throwable ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(throwable)
                    }
                )
        )
    }

    fun callLearningPathActivityCheckListDetail(learningPathId : Int, learningPathSectionId : Int, learningPathType : Int, slotId : Int, activityId : Int, checklistId : Int) {
        checkViewAttached()
        mvpView!!.showLoading()
        // Both the loading state and the dialog are shown, so both the response and error branches
        // must hide both.
        mvpView!!.showDialogProgress()
        compositeDisposable.addAll(
            dataManager!!.callLearningPathActivityCheckListDetail(learningPathId, learningPathSectionId, learningPathType, slotId, activityId, checklistId)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        mvpView?.hideLoading()
                        mvpView?.hideDialogProgress()

                        // A success response must carry a body; body()!! throws on an empty one.
                        when(response.code()) {
                            in ServiceResult.success -> mvpView?.setChecklistDetail(response.body()!!)
                            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                        }
                    },
                    { throwable ->
                        mvpView?.hideLoading()
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(throwable)
                    }
                )
        )
    }

    fun callCourseChecklistQrcode(checklistId: Int) {
        checkViewAttached()
        mvpView!!.showDialogProgress()
        compositeDisposable.addAll(
            dataManager!!.callCourseChecklistQrcode(checklistId)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        mvpView?.hideDialogProgress()

                        when(response.code()) {
                            in ServiceResult.success -> { mvpView?.setQrcode(response.body()!!) }
                            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                        }
                    },
                    { throwable ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(throwable)
                    }
                )
        )
    }

    fun callDelete(learningPathId : Int, learningPathSectionId : Int, learningPathType : Int, slotId : Int, activityId : Int, id : Int) {
        checkViewAttached()
        mvpView!!.showDialogProgress()
        compositeDisposable.addAll(
            dataManager!!.callLearningPathActivityContentDelete(learningPathId, learningPathSectionId, learningPathType, slotId, activityId, id)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        mvpView?.hideDialogProgress()

                        // The view gets the requested id rather than anything from the response,
                        // so it can drop that item locally.
                        when(response.code()) {
                            in ServiceResult.success -> mvpView?.setDeleteSuccess(id)
                            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                        }
                    },
                    { throwable ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(throwable)
                    }
                )
        )
    }

    fun callLearningPathActivityDelete(learningPathId : Int, learningPathSectionId : Int, learningPathType : Int, slotId : Int, activityId : Int, checklistId : Int, id : Int) {
        checkViewAttached()
        mvpView!!.showDialogProgress()
        compositeDisposable.addAll(
            dataManager!!.callLearningPathActivityCheckListDelete(learningPathId, learningPathSectionId, learningPathType, slotId, activityId, checklistId, id)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        mvpView?.hideDialogProgress()

                        // Same contract as callDelete: the id passed in is echoed to
                        // setDeleteSuccess.
                        when(response.code()) {
                            in ServiceResult.success -> mvpView?.setDeleteSuccess(id)
                            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                        }
                    },
                    { throwable ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(throwable)
                    }
                )
        )
    }

    /**
     * This method shows no progress dialog itself, but its error path and the upload step hide it,
     * so the caller is expected to show one first. Only a 404 leads to the upload; any other code
     * ends the chain with no view callback.
     */
    fun callLearningPathActivityUploadCheckResumable(learningPathId : Int, learningPathSectionId : Int, learningPathType : Int, slotId : Int, activityId : Int, checklistId : Int, attachment : BaseAttachment, fileName : String, fileMultipart : MultipartBody.Part, fileAction : HashMap<String, Any?>) {
        checkViewAttached()
        compositeDisposable.addAll(
            dataManager!!.callLearningPathActivityUploadCheckResumable(fileAction)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        // 404 means this chunk is not on the server yet, so it gets uploaded
                        if (response.code() == 404) {
                            // The same fileAction map is passed on so the upload describes the
                            // same chunk that was checked.
                            callLearningPathActivityUploadResumable(learningPathId, learningPathSectionId, learningPathType, slotId, activityId, checklistId, attachment, fileName, fileMultipart, fileAction)
                        }
                    },
                    { throwable ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(throwable)
                    }
                )
        )
    }

    /**
     * The multipart part and fileAction together form one chunk upload. The route ids are passed
     * in but not sent.
     */
    private fun callLearningPathActivityUploadResumable(learningPathId : Int, learningPathSectionId : Int, learningPathType : Int, slotId: Int, activityId: Int, checklistId : Int, attachment : BaseAttachment, fileName : String, fileMultipart : MultipartBody.Part, fileAction : HashMap<String, Any?>) {
        compositeDisposable.addAll(
            dataManager!!.callCourseActivitySlotContentUploadResumable(fileMultipart, fileAction)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        mvpView?.hideDialogProgress()

                        // On success the caller's attachment is renamed to fileName in place
                        // before it is handed to the view.
                        when(response.code()) {
                            in ServiceResult.success -> { attachment.name = fileName; mvpView?.setUploadSuccess(attachment) }
                            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                        }
                    },
                    { throwable ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(throwable)
                    }
                )
        )
    }

    /**
     * First step of a two-step upload: post to url, then save the file record with the id the
     * server returns. The dialog stays open between the steps.
     */
    private fun callLearningPathActivityUpload(learningPathId: Int, learningPathSectionId: Int, learningPathType : Int, slotId: Int, activityId: Int, checklistId : Int, fileName: String, keyPath: String, url: HashMap<String, Any?>) {
        compositeDisposable.addAll(
            dataManager!!.callLearningPathActivitySlotContentUpload(url)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        when (response.code()) {
                            in ServiceResult.success -> {
                                // The body may be null, in which case the save step receives id 0.
                                val attachment = response.body()
                                callLearningPathActivityUploadSaveFile(
                                    learningPathId,
                                    learningPathSectionId,
                                    learningPathType,
                                    slotId,
                                    activityId,
                                    checklistId,
                                    fileName,
                                    keyPath,
                                    attachment?.id ?: 0
                                )
                            }
                            in ServiceResult.error -> {
                                // The dialog is hidden only on failure; on success it stays open
                                // while the save step runs.
                                mvpView?.hideDialogProgress()
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { throwable ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(throwable)
                    }
                )
        )
    }

    /**
     * Sends the checklist submission with the given url and note.
     */
    fun callLearningPathActivitySubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int, url: String, note: String) {
        checkViewAttached()
        mvpView!!.showDialogProgress()
        compositeDisposable.addAll(
            dataManager!!.callLearningPathActivityCheckListSubmit(learningPathId, learningPathSectionId, learningPathType, slotId, activityId, checklistId, url, note)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        mvpView?.hideDialogProgress()

                        when(response.code()) {
                            in ServiceResult.success -> mvpView?.setSubmitSuccess()
                            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                        }
                    },
                    { throwable ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(throwable)
                    }
                )
        )
    }

    //
    // UPLOAD SAVE FILE
    //
    fun callLearningPathActivityUploadSaveFile(learningPathId: Int, learningPathSectionId: Int, learningPathType : Int, slotId: Int, activityId: Int, checklistId : Int, fileName: String, keyPath: String, idUpload: Int) {
        compositeDisposable.addAll(
            dataManager!!.callLearningPathActivitySlotContentUploadSaveFile(learningPathSectionId, slotId, fileName, keyPath, idUpload)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        when(response.code()) {
                            in ServiceResult.success -> mvpView?.setUploadSuccess()
                            in ServiceResult.error -> { mvpView?.hideDialogProgress(); mvpView?.showRequestNotSuccess(response.code()) }
                        }
                    },
                    { throwable ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(throwable)
                    }
                )
        )
    }

    /**
     * Course counterpart of callLearningPathActivityUploadSaveFile, sending courseId, activityId
     * and checklistId as well. It has the same dialog handling: hidden only on failure.
     */
    fun callCourseActivityUploadSaveFile(courseId: Int, slotId: Int, activityId: Int, checklistId : Int, fileName: String, keyPath: String, idUpload: Int) {
        compositeDisposable.addAll(
            dataManager!!.callCourseActivityUploadSaveFile(courseId, slotId, activityId, checklistId, fileName, keyPath, idUpload)
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        when(response.code()) {
                            in ServiceResult.success -> mvpView?.setUploadSuccess()
                            in ServiceResult.error -> { mvpView?.hideDialogProgress(); mvpView?.showRequestNotSuccess(response.code()) }
                        }
                    },
                    { throwable ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(throwable)
                    }
                )
        )
    }

}
