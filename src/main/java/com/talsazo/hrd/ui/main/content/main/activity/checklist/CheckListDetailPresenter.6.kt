package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import java.util.HashMap
import javax.inject.Inject

/**
 * Presenter for the checklist detail screen in three contexts: a standalone activity, a course
 * section slot, and a learning path section (plain or schedule). Every request runs on the io
 * scheduler, is delivered on the main thread, and is registered through addDisposable.
 */
@ConfigPersistent
class CheckListDetailPresenter @Inject constructor(
    private val mDataManager: DataManager
) : BaseContract<CheckListDetailView>() {

    /**
     * The calls that change data send the CSRF token, read at the moment of the call. The detail
     * and QR code calls send none.
     */
    fun callDelete(activityId: Int, checklistId : Int, uploadId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callActivityChecklistUploadDelete(mDataManager.getCSRFToken(), activityId, checklistId, uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callDeleteSuccess(uploadId, response) }, { t -> callDeleteFailure(t) })
            .apply { addDisposable(this) }
    }

    /**
     * The uploadId comes from the request, not from the response body, so the view can drop that
     * exact entry. The body is ignored.
     */
    private fun callDeleteSuccess(uploadId: Int, response: Response<*>) {
        mvpView?.hideDialogProgress()
        // Only 200, 401 and 403 are handled. Any other status just hides the dialog, and the view
        // gets neither a success callback nor onFailure.
        when (response.code()) {
            200 -> mvpView?.onDeleteSuccess(uploadId)
            401 -> {
                // onLogoutSuccess runs on both success and error of the logout call, so local
                // sign-out goes ahead even if the server logout request fails.
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    /**
     * Called for thrown errors such as network failures. HTTP error statuses arrive in the success
     * handler instead.
     */
    private fun callDeleteFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * Clear all removes every upload of the checklist in one call. The view is told only through
     * onClearAllSuccess and receives no list.
     */
    fun callClearAll(activityId: Int, checklistId : Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callClearAllSuccess(response) }, { t -> callClearAllFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callClearAllSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onClearAllSuccess()
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callClearAllFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    fun callChecklistQrcode(activityId : Int, checklistId : Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager.callActivityChecklistQrcode(activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callChecklistQrcodeSuccess(response) }, { t -> callChecklistQrcodeFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callChecklistQrcodeSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            // The body is passed on as is and may be null.
            200 -> mvpView?.onChecklistQrcodeSuccess(response.body())
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callChecklistQrcodeFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * When isFromUploaded is true, this is a refresh after an upload and the full loading
     * indicator is skipped. The handlers still call hideLoading either way.
     */
    fun callActivityCheckListDetail(activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        if(!isFromUploaded) {
            mvpView?.showLoading()
        }
        checkViewAttached()

        mDataManager.callActivityChecklistDetail(activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onActivityChecklistDetailSuccess(response) }, { t -> onActivityChecklistDetailFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun onActivityChecklistDetailSuccess(response: Response<CheckListModel>) {

        // This runs even when showLoading was skipped, so hiding must be harmless without a
        // matching show.
        mvpView?.hideLoading()
        when (response.code()) {
            200 -> {
                // A null body gives the view null items, not an empty list.
                mvpView?.onActivityChecklistDetailSuccess(response.body()?.items)
            }
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })

            }
            403 -> onAccessForbidden()
        }
    }

    private fun onActivityChecklistDetailFailure(t: Throwable) {

        mvpView?.hideLoading()
        mvpView?.onFailure(t)
    }

    // for course
    fun callCourseActivityCheckListDetail(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        // Same rule as the activity detail call: a refresh after an upload skips showLoading, but
        // hideLoading still runs in the handlers.
        if(!isFromUploaded) {
            mvpView?.showLoading()
        }
        checkViewAttached()
        mDataManager.callCourseSectionActivityChecklistDetail(courseId, courseSectionId, slotId, activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onCourseSectionActivityChecklistDetailSuccess(response) }, { t -> onCourseSectionActivityChecklistDetailFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun onCourseSectionActivityChecklistDetailSuccess(response: Response<CheckListModel>) {

        mvpView?.hideLoading()
        when (response.code()) {
            200 -> {
                mvpView?.onActivityChecklistDetailSuccess(response.body()?.items)
            }
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })

            }
            403 -> onAccessForbidden()
        }
    }

    private fun onCourseSectionActivityChecklistDetailFailure(t: Throwable) {

        mvpView?.hideLoading()
        mvpView?.onFailure(t)
    }

    /**
     * Course variant of the QR code request. Like callChecklistQrcode, it sends no CSRF token and
     * passes the raw body to the view.
     */
    fun callCourseChecklistQrcode(courseId : Int, courseSectionId: Int, slotId: Int, activityId : Int, checklistId : Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager.callCourseSectionActivityChecklistQrCode(courseId, courseSectionId, slotId ,activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callCourseChecklistQrcodeSuccess(response) }, { t -> callCourseChecklistQrcodeFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callCourseChecklistQrcodeSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onChecklistQrcodeSuccess(response.body())
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callCourseChecklistQrcodeFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * First of three steps in a course upload: create the record, check whether it can resume,
     * then send the content. The dialog shown here stays up through all three steps. keyPath is
     * not sent with this request; it is only handed back to the view.
     */
    fun callCourseActivityUpload(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String,
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager.callCourseSectionActivityChecklistUpload(
            mDataManager.getCSRFToken(),
            courseId, courseSectionId, slotId, activityId, checklistId,
            fileName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    callCourseActivityUploadSuccess(
                        courseId, courseSectionId, slotId, activityId, checklistId, fileName, keyPath, response
                    )
                },
                { t -> callCourseActivityUploadFailure(t) }
            ).apply { addDisposable(this) }
    }

    // The upload record is created first; the view then sends the file content for it.
    private fun callCourseActivityUploadSuccess(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int,
        fileName: String, keyPath: String, response: Response<*>
    ) {
        // A 200 deliberately does not hide the dialog, so progress stays visible while the content
        // upload follows. Every other status, including unhandled ones, hides it here, because no
        // later step will run.
        when (response.code()) {
            // The response body describes the new record. The view uses it to start
            // callCourseActivityUploadCheckResumable.
            200 -> mvpView?.onUploadCreated(
                courseId, courseSectionId, slotId, activityId, checklistId, response.body(), fileName, keyPath
            )
            401 -> {
                mvpView?.hideDialogProgress()
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> {
                mvpView?.hideDialogProgress()
                onAccessForbidden()
            }
            else -> mvpView?.hideDialogProgress()
        }
    }

    private fun callCourseActivityUploadFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * Second step. It shows no dialog of its own and relies on the one opened by
     * callCourseActivityUpload. Called on its own, it shows no progress but still hides the dialog
     * on any non-200 result.
     */
    fun callCourseActivityUploadCheckResumable(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        upload: BaseAttachment) {
        checkViewAttached()
        // upload.id identifies the record created in the first step.
        mDataManager.callCourseSectionActivityChecklistUploadDetailResumableCheck(courseId, courseSectionId, slotId, activityId, checklistId, upload.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    callCourseActivityUploadCheckResumableSuccess(
                        courseId, courseSectionId, slotId, activityId, checklistId,
                        upload, fileName, body, fileUpload, response
                    )
                },
                { t -> callCourseActivityUploadCheckResumableFailure(t) }
            ).apply { addDisposable(this) }
    }

    private fun callCourseActivityUploadCheckResumableSuccess(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int,
        upload: BaseAttachment,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        response: Response<*>
    ) {
        when (response.code()) {
            // On 200 the content upload starts at once, with body and fileUpload passed through
            // unchanged and the dialog still open.
            200 -> callCourseActivityUploadResumable(
                courseId, courseSectionId, slotId, activityId, checklistId, upload, fileName, body, fileUpload
            )
            401 -> {
                mvpView?.hideDialogProgress()
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> {
                mvpView?.hideDialogProgress()
                onAccessForbidden()
            }
            else -> mvpView?.hideDialogProgress()
        }
    }

    private fun callCourseActivityUploadCheckResumableFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * Final step. It is public, so it can also be called without the resumable check. It likewise
     * shows no dialog of its own.
     */
    fun callCourseActivityUploadResumable(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int,
        upload: BaseAttachment,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>) {
        checkViewAttached()
        mDataManager.callCourseSectionActivityChecklistUploadDetailResumable(
            mDataManager.getCSRFToken(),
            courseId, courseSectionId, slotId, activityId, checklistId,
            upload.id,
            body, fileUpload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> callCourseActivityUploadResumableSuccess(upload, fileName, response) },
                { t -> callCourseActivityUploadResumableFailure(t) }
            )
            .apply { addDisposable(this) }
    }

    private fun callCourseActivityUploadResumableSuccess(upload: BaseAttachment, fileName: String, response: Response<*>) {
        // Hides the dialog for every outcome, closing the one opened in callCourseActivityUpload.
        mvpView?.hideDialogProgress()
        when (response.code()) {
            // upload and fileName are the values given to the request, not read from the response.
            200 -> mvpView?.onUploadSuccess(upload, fileName)
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callCourseActivityUploadResumableFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    fun callCourseActivityClearAll(courseId: Int, courseSectionId: Int, slotId: Int, activityId : Int, checklistId : Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callCourseSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callCourseActivityClearAllSuccess(response) }, { t -> callCourseActivityClearAllFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callCourseActivityClearAllSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onClearAllSuccess()
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callCourseActivityClearAllFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * The course delete echoes the request's uploadId back to the view on 200, just like the
     * activity delete.
     */
    fun callCourseActivityDelete(courseId: Int, courseSectionId: Int, slotId: Int, activityId : Int, checklistId : Int, uploadId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callCourseSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, activityId, checklistId, uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callCourseActivityDeleteSuccess(uploadId, response) }, { t -> callCourseActivityDeleteFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callCourseActivityDeleteSuccess(uploadId: Int, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onDeleteSuccess(uploadId)
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callCourseActivityDeleteFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * The note is sent as given. An empty string is not checked here.
     */
    fun callCourseActivitySubmit(courseId: Int, courseSectionId: Int, slotId: Int, activityId : Int, checklistId : Int, note : String) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callCourseSectionActivityChecklistUploadSubmit(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, activityId, checklistId, note)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callCourseActivitySubmitSuccess(response) }, { t -> callCourseActivitySubmitFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callCourseActivitySubmitSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onSubmitSuccess()
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callCourseActivitySubmitFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    // type 0=learningPath,1=schedule
    fun callLearningPathActivityCheckListDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        if(!isFromUploaded) {
            mvpView?.showLoading()
        }
        checkViewAttached()
        // Only 0 selects the plain learning path endpoint. Any other value, not just 1, selects
        // the schedule endpoint. Both branches share the same handlers.
        if(learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityChecklistDetail(learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistDetail(learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onLearningPathSectionActivityChecklistDetailSuccess(response) }, { t -> onLearningPathSectionActivityChecklistDetailFailure(t) })
            .apply { addDisposable(this) }

    }

    private fun onLearningPathSectionActivityChecklistDetailSuccess(response: Response<CheckListModel>) {

        mvpView?.hideLoading()
        when (response.code()) {
            200 -> {
                mvpView?.onActivityChecklistDetailSuccess(response.body()?.items)
            }
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })

            }
            403 -> onAccessForbidden()
        }
    }

    private fun onLearningPathSectionActivityChecklistDetailFailure(t: Throwable) {

        mvpView?.hideLoading()
        mvpView?.onFailure(t)
    }

    fun callLearningPathActivityDelete(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId : Int, checklistId : Int, uploadId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        // As in the detail call, any learningPathType other than 0 deletes through the schedule
        // endpoint.
        if(learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId, uploadId)

        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId, uploadId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callLearningPathActivityDeleteSuccess(uploadId, response) }, { t -> callLearningPathActivityDeleteFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callLearningPathActivityDeleteSuccess(uploadId: Int, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onDeleteSuccess(uploadId)
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callLearningPathActivityDeleteFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    fun callLearningPathActivityClearAll(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        // Any learningPathType other than 0 clears through the schedule endpoint.
        if(learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId)

        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callLearningPathActivityClearAllSuccess(response) }, { t -> callLearningPathActivityClearAllFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callLearningPathActivityClearAllSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onClearAllSuccess()
            401 -> {
                mDataManager.callLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callLearningPathActivityClearAllFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }
}
