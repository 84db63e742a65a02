/*
 * Starts an attachment download, or a learning-history report, from a screen. onCreate must run
 * first: it stores the host, creates the presenter and registers for lifecycle events. setFile
 * then stores every id for one request, checks the network and, below Android 13, asks for storage
 * permission when it is missing. If a request is needed, the host must pass the answer to
 * onRequestPermissionsResult, which starts the download with the fields saved by the last setFile.
 * callFileDownload picks one presenter method from type and from which ids are nonzero, and the
 * ON_DESTROY callback detaches the presenter.
 */
package com.talsazo.hrd.ui.main.content.minor.attachment.download

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.content.PermissionHelper
import com.talsazo.hrd.base.BaseFileListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistoryReportRequest
import com.talsazo.hrd.util.NetWorkUtils

class DownloadFileListener(mDataManagers: DataManager) : BaseFileListener(mDataManagers) {

    /**
     * These values select the branch in callFileDownload; any other type value matches no branch,
     * so no download starts.
     */
    companion object {
        const val TYPE_ACTIVITY = 0
        const val TYPE_PUBLIC_LEARNING = 1
        const val TYPE_LEARNING_HISTORY_EXPORT = 2
    }

    lateinit var fragmentManager: FragmentManager
    private var fileName: String = ""
    /**
     * Defaults to 0, which is TYPE_ACTIVITY, until onCreate sets it.
     */
    private var type: Int = 0
    /**
     * An id of 0 means "not given"; callFileDownload uses the nonzero ids to choose which
     * presenter method to call.
     */
    private var uploadId: Int = 0
    private var publicLearningId = 0
    private var activityId = 0
    private var checklistId = 0
    private var courseId = 0
    private var courseSectionId = 0
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var slotId = 0
    private var learningPathType = 0
    lateinit var presenter: DownloadFilePresenter
    /**
     * These three are read only by the TYPE_LEARNING_HISTORY_EXPORT branch.
     */
    private var dateStart: String? = ""
    private var dateEnd: String? = ""
    private var status: Int? = null

    /**
     * The presenter is lateinit, so this must be called before setFile or any lifecycle event, or
     * those calls throw.
     */
    fun onCreate(
        activity: Activity,
        lifecycle: Lifecycle,
        fragment: Fragment? = null,
        type: Int,
        fragmentManager: FragmentManager
    ) {
        this.activity = activity
        // The context is the activity, so the activity must be set first.
        this.context = this.activity
        this.lifecycle = lifecycle
        this.fragment = fragment
        // Registering here is what makes the lifecycle call the annotated onDestroy.
        this.lifecycle.addObserver(this)
        this.type = type
        this.presenter = DownloadFilePresenter()
        // The presenter gets the view, context and fragment manager before the data manager; the
        // fragmentManager field is filled only afterwards.
        presenter!!.attachView(this, context, fragmentManager)
        presenter!!.setDataManager(mDataManager)
        this.fragmentManager = fragmentManager
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        presenter.detachView()
    }

    /**
     * The host activity or fragment must forward its permission result here. Only request code 9,
     * the code setFile uses, is handled, and only the first grant result is checked. On denial
     * nothing happens.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            9 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.callFileDownload()
                }
            }
        }
    }

    /**
     * Suppresses the lint API-level check for the direct Activity.requestPermissions call below.
     */
    @SuppressLint("NewApi")
    fun setFile(
        uploadId: Int,
        fileName: String,
        publicLearningId: Int = 0,
        activityId: Int = 0,
        checklistId: Int = 0,
        courseId: Int = 0,
        courseSectionId: Int = 0,
        onboardId: Int = 0,
        onboardSectionId: Int = 0,
        learningPathId: Int = 0,
        learningPathSectionId: Int = 0,
        learningPathType: Int = 0,
        slotId: Int = 0,
        dateStart: String? = "",
        dateEnd: String? = "",
        status: Int? = null
    ) {
        // Every field is overwritten on each call, so omitted arguments reset to their defaults.
        // For example, a call with only uploadId and fileName sets courseId back to 0 even if the
        // last call set it.
        this.uploadId = uploadId
        this.fileName = fileName
        this.publicLearningId = publicLearningId
        this.activityId = activityId
        this.checklistId = checklistId
        this.courseId = courseId
        this.courseSectionId = courseSectionId
        this.onboardId = onboardId
        this.onboardSectionId = onboardSectionId
        this.learningPathId = learningPathId
        this.learningPathSectionId = learningPathSectionId
        this.slotId = slotId
        this.learningPathType = learningPathType
        this.dateStart = dateStart
        this.dateEnd = dateEnd
        this.status = status

        // Without a network the fields stay stored but nothing is requested or downloaded.
        if (NetWorkUtils.isNetworkAvailable(activity, true, mDataManager)) {

            val permissionHelper = PermissionHelper
            if(!permissionHelper.isHaveExternalStoragePermission(activity)) {
                // From Android 13 (TIRAMISU) on, no storage permission is requested and the
                // download starts at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                     // Asking through the fragment, when there is one, sends the result to that
                     // fragment's onRequestPermissionsResult rather than the activity's.
                     if (fragment != null) {
                        fragment!!.requestPermissions(permissionHelper.storagePermissions(), 9)
                    } else {
                        activity.requestPermissions(permissionHelper.storagePermissions(), 9)
                    }
                } else {
                    this.callFileDownload()
                }
            } else {
                this.callFileDownload()
            }
        }
    }

    /**
     * Reads only the stored fields, so it gives the same result whether setFile calls it directly
     * or the permission callback does.
     */
    private fun callFileDownload() {
        when (type) {
            TYPE_ACTIVITY -> {
                // The checks run in this order, so onboard wins over learning path. For example,
                // onboardId=5, learningPathId=7, courseId=0 goes to the onboard branch.
                if (courseId == 0 && onboardId == 0 && learningPathId == 0) {
                    presenter.callActivityDownloadFile(
                        activityId,
                        checklistId,
                        uploadId,
                        fileName
                    )
                } else if (onboardId != 0 && courseId == 0) {
                    presenter.callOnboardActivityDownloadFile(
                        onboardId,
                        onboardSectionId,
                        slotId,
                        activityId,
                        checklistId,
                        uploadId,
                        fileName
                    )
                } else if (onboardId != 0 && courseId != 0) {
                    presenter.callOnboardCourseActivityDownloadFile(
                        onboardId,
                        onboardSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        activityId,
                        checklistId,
                        uploadId,
                        fileName
                    )
                } else if (learningPathId != 0 && courseId != 0) {
                    presenter.callLearningPathCourseActivityDownloadFile(
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        courseId,
                        courseSectionId,
                        slotId,
                        activityId,
                        checklistId,
                        uploadId,
                        fileName
                    )
                } else if (learningPathId != 0 && courseId == 0) {
                    presenter.callLearningPathActivityDownloadFile(
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        slotId,
                        activityId,
                        checklistId,
                        uploadId,
                        fileName
                    )
                } else {
                    // Reached only when courseId is nonzero and both onboardId and learningPathId
                    // are 0.
                    presenter.callCourseActivityDownloadFile(
                        courseId,
                        courseSectionId,
                        activityId,
                        checklistId,
                        uploadId,
                        fileName
                    )
                }
            }
            TYPE_PUBLIC_LEARNING -> {
                // With publicLearningId 0 nothing is called and there is no feedback.
                if (publicLearningId != 0) {
                    presenter.callPublicLearningDownloadFile(
                        publicLearningId,
                        uploadId,
                        fileName
                    )
                }
            }
            // The report request uses only the date range and status; uploadId and fileName are
            // ignored.
            TYPE_LEARNING_HISTORY_EXPORT -> {
                presenter.callGenerateLearningHistoryReport(
                    LearningHistoryReportRequest(
                        dateStart,
                        dateEnd,
                        status
                    )
                )
            }
        }

    }
}
