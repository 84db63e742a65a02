/*
 * Downloads file attachments and learning-history reports from remote services and writes them to
 * disk through the inherited savetoDisk, showing a downloading dialog while the work runs.
 * Attachment downloads take two steps: a detail lookup through mDataManager returns an upload's
 * uuid and name, and callDownloadFile then fetches the bytes from the storage repository. A
 * learning-history report is generated first, and callLearningHistoryReportStatus then polls once
 * a second until the response is a PDF, a failure status arrives or the cancel flag stops it. Each
 * request runs on the IO scheduler and delivers its result on the Android main thread, and all of
 * them share the inherited dialog, downloadCompleted and isCancel state.
 */
package com.talsazo.hrd.ui.main.content.minor.attachment.download

import android.widget.Toast
import com.talsazo.hrd.base.BaseFilePresenter
import com.talsazo.hrd.custom.dialog.custom.DialogDownloadingCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistoryReportRequest
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistoryReportResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import storage.StorageApi

class DownloadFilePresenter : BaseFilePresenter(), KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so the first callDownloadFile call triggers the
     * lookup.
     */
    private val storageRepository : StorageApi by inject()

    /**
     * Fetches the detail record for one activity checklist upload, then hands its uuid and
     * server-supplied name to callDownloadFile.
     */
    fun callActivityDownloadFile(activityId: Int, checklistId: Int, uploadId: Int, fileName: String) {
        mDataManager.callActivityChecklistDownloadUploadDetail(activityId, checklistId, uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Resets the inherited flag before the byte download starts, whether or not
                    // the response has a body.
                    downloadCompleted = false
                    it.body()?.let {
                        // A response with no body ends the flow here, and no dialog has been shown
                        // yet.
                        callDownloadFile(it.uuid, it.name)
                    }
                },
                { e -> mvpView.showError(e) }
            )
            .let { addDisposable(it) }
    }

    /**
     * Same two-step flow as callActivityDownloadFile, for an activity inside a course section; the
     * learning path, onboard and public learning variants below differ only in the detail endpoint
     * and the ids they pass.
     */
    fun callCourseActivityDownloadFile(courseId: Int, courseSectionId: Int, activityId: Int, checklistId: Int, uploadId: Int, fileName: String) {
        mDataManager.callCourseSectionActivityChecklistDownloadUploadDetail(courseId, courseSectionId, activityId, checklistId, uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    downloadCompleted = false
                    it.body()?.let {
                        callDownloadFile(it.uuid, it.name)
                    }
                },
                { e -> mvpView.showError(e) }
            )
            .let { addDisposable(it) }
    }

    /**
     * Both the detail-based methods and any direct caller arrive here; the dialog is shown before
     * the request so the user sees progress while the bytes are fetched.
     */
    fun callDownloadFile(url: String, fileName: String) {
        // Stored in the inherited field, so later dismiss and progress calls act on this instance;
        // each new download replaces the previous reference.
        dialog = DialogDownloadingCustom(this)
        dialog.show(fragmentManager, DialogDownloadingCustom::class.java.name)
        // The url argument receives the uuid from the detail responses, so it acts as the storage
        // key for the file.
        storageRepository.callDownloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t ->
                    val code = t.code()
                    // The status code is matched against the ServiceResult.success and
                    // ServiceResult.error ranges, and only a success code writes the file.
                    when (code) {
                        in ServiceResult.success -> {
                            downloadCompleted = false
                            savetoDisk(t, fileName)
                        }
                        in ServiceResult.error -> {
                            // Hides the loading indicator and reports the failing code to the
                            // view.
                            mvpView.hideLoading()
                            mvpView.showRequestNotSuccess(t.code())
                        }
                    }
                },
                { e -> mvpView.showError(e) }
            )
            .let { addDisposable(it) }
    }

    /**
     * Sends the report request with the stored CSRF token; the progress dialog covers only this
     * generation call, after which the downloading dialog takes over for the polling phase.
     */
    fun callGenerateLearningHistoryReport(learningHistoryReportRequest: LearningHistoryReportRequest) {
        val progressDialog = DialogProgressCustom(context)
        progressDialog.showDialog()
        mDataManager.callGenerateLearningHistoryReport(mDataManager.getCSRFToken(), learningHistoryReportRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressDialog.dismissDialog()
                // Clears the cancel flag so the polling loop started below runs for this new
                // report.
                isCancel = false

                dialog = DialogDownloadingCustom(this)
                dialog.show(fragmentManager, DialogDownloadingCustom::class.java.name)

                // The body and its id must be present; if either is null the throw is passed by
                // RxJava to the error handler below, which shows the error.
                callLearningHistoryReportStatus(it.body()!!.id!!)
            }, { e ->
                progressDialog.dismissDialog()
                mvpView.showError(e)
            })
            .let { addDisposable(it) }
    }

    /**
     * Chooses what to do from the subtype of the response body's content type: a JSON body is a
     * status record, a PDF body is the finished report, and anything else ends the download.
     */
    fun callLearningHistoryReportStatus(reportId: Int) {
        mDataManager.callLearningHistoryReportStatus(reportId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the subtype is compared, so application/json matches here.
                if (it.body()?.contentType()?.subtype == "json") {
                    // Decodes the body bytes as UTF-8 text and parses the result as the report status
                    val responseData: LearningHistoryReportResponse? = it.body()?.byteString()?.let { bytes ->
                        val gson = Gson()
                        val type = object : TypeToken<LearningHistoryReportResponse>() {}.type
                        gson.fromJson<LearningHistoryReportResponse>(bytes.utf8(), type)
                    }
                    // A failure status closes the dialog, runs the inherited cancel handler and
                    // shows a short toast.
                    if (responseData?.status == STATUS_DOWNLOAD_FAIL) {
                        dialog.dismiss()
                        onDialogCancelDownloadButtonClicked()
                        Toast.makeText(context, "Fail", Toast.LENGTH_SHORT).show()
                    } else {
                        // Skips the progress update only when a parsed response reports zero rows,
                        // which avoids division by zero; a null response still updates, with both
                        // defaults giving 1 / 1 = 1.
                        if (!(responseData?.countRow == 0 && responseData != null)) {
                            // Completed rows divided by total rows, with 1 standing in for either
                            // count when it is missing.
                            dialog.setProgress((responseData?.countRowComplete ?: 1) / (responseData?.countRow ?: 1))
                        }
                        // Polling continues for every JSON status other than failure, and stops
                        // only once isCancel is true.
                        if (!isCancel) {
                            // Waits one second, then calls this method again on the main thread,
                            // so each status response schedules exactly one follow-up request; map
                            // is used only for the side effect of that call.
                            Observable.timer(1,TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map {callLearningHistoryReportStatus(reportId)}
                                .subscribe()
                        }
                    }
                } else if (it.body()?.contentType()?.subtype == "pdf") {
                    // Reset before the finished report is written under a fixed file name.
                    downloadCompleted = false
                    savetoDisk(it, "Learning History.pdf")
                } else {
                    // Any other content type, including a missing body whose subtype is null,
                    // stops polling and runs the inherited cancel handler.
                    dialog.dismiss()
                    onDialogCancelDownloadButtonClicked()
                }
            }, { e ->
                mvpView.showError(e)
            }).let { addDisposable(it) }
    }

    /**
     * Shows the dialog first, then saves whatever response arrives under the caller's fileName;
     * unlike callDownloadFile, no status code range is checked before the save.
     */
    fun callLearningHistoryTranscriptReport(dateStart: String, dateEnd: String, status: Int?, fileName: String) {
        dialog = DialogDownloadingCustom(this)
        dialog.show(fragmentManager, DialogDownloadingCustom::class.java.name)
        mDataManager.callLearningHistoryTranscriptReport(dateStart, dateEnd, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    downloadCompleted = false
                    savetoDisk(it, fileName)
                },
                { e -> mvpView.showError(e) }
            )
            .let { addDisposable(it) }
    }

    fun callLearningPathActivityDownloadFile(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int, fileName : String) {
        mDataManager.callLearningPathSectionActivityChecklistDownloadUploadDetail(learningPathId, learningPathSectionId, slotId, activityId, checklistId, uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    downloadCompleted = false
                    // Follows the same two-step path as callActivityDownloadFile, using the
                    // learning path section endpoint.
                    it.body()?.let { downloadResponse -> callDownloadFile(downloadResponse.uuid, downloadResponse.name) }
                },
                { e -> mvpView.showError(e) }
            )
            .let { addDisposable(it) }
    }

    fun callLearningPathCourseActivityDownloadFile(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int, fileName : String) {
        mDataManager.callLearningPathSectionCourseSectionActivityChecklistDownloadUploadDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    downloadCompleted = false
                    // Same as the learning path variant, with the course and course section ids
                    // added to the lookup.
                    it.body()?.let { downloadResponse -> callDownloadFile(downloadResponse.uuid, downloadResponse.name) }
                },
                { e -> mvpView.showError(e) }
            )
            .let { addDisposable(it) }
    }

    fun callOnboardActivityDownloadFile(onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int, fileName : String) {
        mDataManager.callOnboardSectionActivityChecklistDownloadUploadDetail(onboardId, onboardSectionId, slotId, activityId, checklistId, uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    downloadCompleted = false
                    // Same two-step path through the onboard section detail endpoint.
                    it.body()?.let { downloadResponse -> callDownloadFile(downloadResponse.uuid, downloadResponse.name) }
                },
                { e -> mvpView.showError(e) }
            )
            .let { addDisposable(it) }
    }

    fun callOnboardCourseActivityDownloadFile(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int, fileName : String) {
        mDataManager.callOnboardSectionCourseSectionActivityChecklistDownloadUploadDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId, uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    downloadCompleted = false
                    // Same as the onboard variant, with the course and course section ids added to
                    // the lookup.
                    it.body()?.let { downloadResponse -> callDownloadFile(downloadResponse.uuid, downloadResponse.name) }
                },
                { e -> mvpView.showError(e) }
            )
            .let { addDisposable(it) }
    }

    fun callPublicLearningDownloadFile(publicLearningId: Int, uploadId: Int, fileName: String) {
        mDataManager.callPublicLearningDownloadUploadDetail(publicLearningId, uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    downloadCompleted = false
                    // Same two-step path for a public learning upload, looked up by
                    // publicLearningId and uploadId only.
                    it.body()?.let { downloadResponse -> callDownloadFile(downloadResponse.uuid, downloadResponse.name) }
                },
                { e -> mvpView.showError(e) }
            )
            .let { addDisposable(it) }
    }

    /**
     * Status values found in a report status response; within this class only STATUS_DOWNLOAD_FAIL
     * is compared.
     */
    private companion object {
        private val STATUS_DOWNLOAD_WAIT = 0
        private val STATUS_DOWNLOAD_RESULT_DELETE = -2
        /**
         * Matched against the status field of the parsed JSON in callLearningHistoryReportStatus.
         */
        private val STATUS_DOWNLOAD_FAIL = -1
        private val STATUS_DOWNLOAD_PROCESS = 2
        private val STATUS_DOWNLOAD_SUCCESS = 3
        private val STATUS_DOWNLOAD_DOWNLOAD = 4
    }

}
