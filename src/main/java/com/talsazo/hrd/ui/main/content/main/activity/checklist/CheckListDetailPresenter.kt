package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Presenter for the checklist detail screen. The activity can stand alone or sit in a course
 * section slot, an onboard section (or a course inside one) or a learning path section (or a
 * course inside one); each place has its own endpoints and the same steps: detail, QR code,
 * upload, delete, clear all and submit. A learningPathType of 0 selects the section endpoints,
 * any other value the schedule section endpoints. The calls that change data send the CSRF
 * token, read at the moment of the call; the detail and QR code calls send none.
 */
@ConfigPersistent
class CheckListDetailPresenter(private val mDataManager: DataManager): BaseContract<CheckListDetailView>() {
    override fun attachView(mvpView: CheckListDetailView) {
        super.attachView(mvpView)
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- ACTIVITY
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callActivityCheckListDetail(activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        detail(mDataManager.callActivityChecklistDetail(activityId, checklistId), isFromUploaded)
    }

    fun callChecklistQrcode(activityId: Int, checklistId: Int) {
        qrcode(mDataManager.callActivityChecklistQrcode(activityId, checklistId))
    }

    /**
     * The file itself is already in storage under keyPath; the upload record is created first and
     * then pointed at that key.
     */
    fun callUpload(activityId: Int, checklistId: Int, fileName: String, keyPath: String) {
        upload(mDataManager.callActivityChecklistUpload(mDataManager.getCSRFToken(), activityId, checklistId, fileName)) { uploadId ->
            mDataManager.callActivityChecklistUploadSaveFile(mDataManager.getCSRFToken(), activityId, checklistId, fileName, keyPath, uploadId)
        }
    }

    fun callDelete(activityId: Int, checklistId: Int, uploadId: Int) {
        delete(mDataManager.callActivityChecklistUploadDelete(mDataManager.getCSRFToken(), activityId, checklistId, uploadId), uploadId)
    }

    fun callClearAll(activityId: Int, checklistId: Int) {
        clearAll(mDataManager.callActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), activityId, checklistId))
    }

    /**
     * Submits the checklist together with the user's note.
     */
    fun callSubmit(activityId: Int, checklistId: Int, note: String) {
        submit(mDataManager.callActivityChecklistUploadSubmit(mDataManager.getCSRFToken(), activityId, checklistId, note))
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- COURSE
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callCourseActivityCheckListDetail(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        detail(mDataManager.callCourseSectionActivityChecklistDetail(courseId, courseSectionId, slotId, activityId, checklistId), isFromUploaded)
    }

    fun callCourseChecklistQrcode(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int) {
        qrcode(mDataManager.callCourseSectionActivityChecklistQrCode(courseId, courseSectionId, slotId, activityId, checklistId))
    }

    fun callCourseActivityUpload(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String) {
        upload(mDataManager.callCourseSectionActivityChecklistUpload(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, activityId, checklistId, fileName)) { uploadId ->
            mDataManager.callCourseSectionActivityChecklistUploadSaveFile(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, activityId, checklistId, fileName, keyPath, uploadId)
        }
    }

    fun callCourseActivityDelete(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int) {
        delete(mDataManager.callCourseSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, activityId, checklistId, uploadId), uploadId)
    }

    fun callCourseActivityClearAll(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int) {
        clearAll(mDataManager.callCourseSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, activityId, checklistId))
    }

    fun callCourseActivitySubmit(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, note: String) {
        submit(mDataManager.callCourseSectionActivityChecklistUploadSubmit(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, activityId, checklistId, note))
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- ONBOARD
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callOnboardActivityCheckListDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        detail(mDataManager.callOnboardSectionActivityChecklistDetail(onboardId, onboardSectionId, slotId, activityId, checklistId), isFromUploaded)
    }

    fun callOnboardChecklistQrcode(onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int, checklistId: Int) {
        qrcode(mDataManager.callOnboardSectionActivityChecklistQrcode(onboardId, onboardSectionId, slotId, activityId, checklistId))
    }

    fun callOnboardActivityUpload(onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String) {
        upload(mDataManager.callOnboardSectionActivityChecklistUpload(mDataManager.getCSRFToken(), onboardId, onboardSectionId, slotId, activityId, checklistId, fileName)) { uploadId ->
            mDataManager.callOnboardSectionActivityChecklistUploadSaveFile(mDataManager.getCSRFToken(), onboardId, onboardSectionId, slotId, activityId, checklistId, fileName, keyPath, uploadId)
        }
    }

    fun callOnboardActivityDelete(onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int) {
        delete(mDataManager.callOnboardSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), onboardId, onboardSectionId, slotId, activityId, checklistId, uploadId), uploadId)
    }

    fun callOnboardActivityClearAll(onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int, checklistId: Int) {
        clearAll(mDataManager.callOnboardSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), onboardId, onboardSectionId, slotId, activityId, checklistId))
    }

    fun callOnboardActivitySubmit(onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, note: String) {
        submit(mDataManager.callOnboardSectionActivityChecklistUploadSubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, slotId, activityId, checklistId, note))
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- ONBOARD COURSE
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callOnboardCourseActivityCheckListDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        detail(mDataManager.callOnboardSectionCourseSectionActivityChecklistDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId), isFromUploaded)
    }

    fun callOnboardCourseChecklistQrcode(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int) {
        qrcode(mDataManager.callOnboardSectionCourseSectionActivityChecklistQrcode(onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId))
    }

    fun callOnboardCourseActivityUpload(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String) {
        upload(mDataManager.callOnboardSectionCourseSectionActivityChecklistUpload(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId, fileName)) { uploadId ->
            mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadSaveFile(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId, fileName, keyPath, uploadId)
        }
    }

    fun callOnboardCourseActivityDelete(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int) {
        delete(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId, uploadId), uploadId)
    }

    fun callOnboardCourseActivityClearAll(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int) {
        clearAll(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId))
    }

    fun callOnboardCourseActivitySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, note: String) {
        submit(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadSubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId, note))
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- LEARNING PATH
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callLearningPathActivityCheckListDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        detail(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityChecklistDetail(learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistDetail(learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        }, isFromUploaded)
    }

    fun callLearningPathChecklistQrcode(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int) {
        qrcode(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityChecklistQrCode(learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistQrCode(learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        })
    }

    /**
     * The schedule section has no save-file endpoint, so there the created record is the upload.
     */
    fun callLearningPathActivityUpload(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String) {
        if (learningPathType == 0) {
            upload(mDataManager.callLearningPathSectionActivityChecklistUpload(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId, fileName)) { uploadId ->
                mDataManager.callLearningPathSectionActivityChecklistUploadSaveFile(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId, fileName, keyPath, uploadId)
            }
        } else {
            upload(mDataManager.callLearningPathScheduleSectionActivityChecklistUpload(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId, fileName), null)
        }
    }

    fun callLearningPathActivityDelete(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int) {
        delete(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId, uploadId)
        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId, uploadId)
        }, uploadId)
    }

    fun callLearningPathActivityClearAll(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int) {
        clearAll(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        })
    }

    /**
     * Submits the checklist note for an activity in a learning path section.
     */
    fun callLearningPathActivitySubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int, note: String) {
        submit(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityChecklistUploadSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId, note)
        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistUploadSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId, note)
        })
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- LEARNING PATH COURSE
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callLearningPathCourseActivityCheckListDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        detail(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionActivityChecklistDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
        }, isFromUploaded)
    }

    fun callLearningPathCourseChecklistQrcode(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int) {
        qrcode(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionActivityChecklistQrCode(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
        })
    }

    fun callLearningPathCourseActivityUpload(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String) {
        if (learningPathType == 0) {
            upload(mDataManager.callLearningPathSectionCourseSectionActivityChecklistUpload(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, fileName)) { uploadId ->
                mDataManager.callLearningPathSectionCourseSectionActivityChecklistUploadSaveFile(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, fileName, keyPath, uploadId)
            }
        } else {
            upload(mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistUpload(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, fileName), null)
        }
    }

    fun callLearningPathCourseActivityDelete(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int) {
        delete(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, uploadId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, uploadId)
        }, uploadId)
    }

    fun callLearningPathCourseActivityClearAll(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int) {
        clearAll(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
        })
    }

    fun callLearningPathCourseActivitySubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, note: String) {
        submit(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionActivityChecklistUploadSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, note)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, note)
        })
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- STEPS SHARED BY EVERY PLACE
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * When isFromUploaded is true, this is a refresh after an upload and the full loading
     * indicator is skipped. hideLoading still runs either way.
     */
    private fun detail(single: Single<out Response<out CheckList?>>, isFromUploaded: Boolean) {
        if (!isFromUploaded) {
            mvpView?.showLoading()
        }
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) mvpView?.setChecklistDetail(response.body()!!)
                    else if (response.code() in ServiceResult.error) mvpView?.showRequestNotSuccess(response.code())
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    private fun qrcode(single: Single<out Response<out BaseQrCode?>>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    if (response.code() in ServiceResult.success) mvpView?.setQrcode(response.body()!!)
                    else if (response.code() in ServiceResult.error) mvpView?.showRequestNotSuccess(response.code())
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * The dialog stays up from the record's creation through the save step; saveFile is null
     * where the place has no save step.
     */
    private fun upload(single: Single<out Response<out BaseAttachment?>>, saveFile: ((uploadId: Int) -> Single<out Response<out BaseAttachment?>>)?) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.code() in ServiceResult.success) {
                        if (saveFile == null) {
                            mvpView?.hideDialogProgress()
                            mvpView?.setUploadSuccess(response.body())
                        } else {
                            upload(saveFile(response.body()!!.id), null)
                        }
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * The uploadId comes from the request, not from the response body, so the view can drop that
     * exact entry.
     */
    private fun delete(single: Single<out Response<out ResponseBody?>>, uploadId: Int) {
        change(single) { mvpView?.setDeleteSuccess(uploadId) }
    }

    /**
     * Clear all removes every upload of the checklist in one call.
     */
    private fun clearAll(single: Single<out Response<out ResponseBody?>>) {
        change(single) { mvpView?.setClearAllSuccess() }
    }

    private fun submit(single: Single<out Response<out ResponseBody?>>) {
        change(single) { mvpView?.setSubmitSuccess() }
    }

    private fun change(single: Single<out Response<out ResponseBody?>>, onSuccess: () -> Unit) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    if (response.code() in ServiceResult.success) onSuccess()
                    else if (response.code() in ServiceResult.error) mvpView?.showRequestNotSuccess(response.code())
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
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
