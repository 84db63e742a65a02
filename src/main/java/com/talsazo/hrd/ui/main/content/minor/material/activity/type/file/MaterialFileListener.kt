/*
 * Runs the flow that opens a material file: setFile stores the ids, setAndStartIdentification
 * decides whether IdentificationHelper runs first, and finishIdentification checks the network and
 * storage permission before callFileDownload picks a presenter call. The presenter reports back
 * through the MaterialFileView methods, which show the download dialog, update its progress and
 * hand over the finished file. The file is then opened with an ACTION_VIEW intent. If it was the
 * last slot of the last course section, a congratulations dialog is shown once. onCreate must run
 * before setFile, because it sets the lateinit activity, context, lifecycle and presenter that the
 * rest of the flow reads.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.file

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.content.PermissionHelper
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogDownloadingCustom
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.ui.main.content.minor.identification.IdentificationHelper
import com.talsazo.hrd.util.FileUtils
import com.talsazo.hrd.util.NetWorkUtils
import logging2.Logger
import java.io.File

/**
 * Keeps the ids from the latest setFile call so that later callbacks (permission result, download
 * completion) can reuse them; a value of 0 is treated as "not set" throughout.
 */
class MaterialFileListener(val mDataManager: DataManager) : LifecycleObserver, MaterialFileView,
    IdentificationHelper.Listener, DialogNewAlertCustom2.ClickListener,
    DialogDownloadingCustom.ClickListener {

    companion object {
        /**
         * Compared against type in setAndStartIdentification and callFileDownload; any other value
         * reaches finishIdentification but matches no branch in callFileDownload.
         */
        const val TYPE_CLASS: Int = 0
        const val TYPE_COURSE: Int = 1
    }

    /**
     * Created and attached in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: MaterialFilePresenter
    lateinit var activity: Activity
    lateinit var context: Context
    lateinit var lifecycle: Lifecycle
    /**
     * When null, storage permission is requested through the activity instead of the fragment.
     */
    private var fragment: Fragment? = null
    private var fragmentManager: FragmentManager? = null

    private var contentId: Int = 0
    private var slotId: Int = 0
    private var courseSectionId: Int = 0
    private var type: Int = 0
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var materialId: Int = 0
    /**
     * Replaced by a new instance on every setDialogDownload call.
     */
    private lateinit var dialog: DialogDownloadingCustom
    /**
     * Limits the completion popup to once per listener instance; nothing shown here resets it.
     */
    private var isDialogShow: Boolean = false
    private val COMEPLETE = 2
    private var popupType: Int = 1
    private var isFromSchedule: Boolean = false
    /**
     * Sections in order, each with a slot_list, used to tell whether the downloaded slot is the
     * last one of the course.
     */
    private var courseSection: ArrayList<Material>? = null

    /**
     * Registered as an observer in onCreate, so the presenter is detached when the host lifecycle
     * is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        presenter.detachView()
    }

    /**
     * Order matters: context is the activity itself, and the presenter needs the view and context
     * attached before its DataManager is set.
     */
    fun onCreate(
        activity: Activity,
        lifecycle: Lifecycle,
        fragment: Fragment? = null,
        fragmentManager: FragmentManager
    ) {
        this.activity = activity
        this.context = this.activity as Context
        this.lifecycle = lifecycle
        this.fragment = fragment
        this.lifecycle.addObserver(this@MaterialFileListener)
        this.fragmentManager = fragmentManager
        this.presenter = MaterialFilePresenter()
        this.presenter.attachView(this, this.context)
        this.presenter.setDataManager(mDataManager)
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 5 matches the request made in finishIdentification; a grant result of 0 is
        // PERMISSION_GRANTED, and an empty or denied result does nothing.
        when (requestCode) {
            5 -> {
                val grantResult = grantResults.firstOrNull()
                if (grantResult != null && grantResult == 0) {
                    // Reruns the whole flow, including the identification check, rather than
                    // downloading directly.
                    setAndStartIdentification()
                }
            }
        }
    }

    fun setFile(
        type: Int,
        onboardId: Int = 0,
        onboardSectionId: Int = 0,
        learningPathId: Int = 0,
        learningPathSectionId: Int = 0,
        contentId: Int,
        materialId: Int = 0,
        slotId: Int,
        courseSectionId: Int = 0,
        isFromSchedule: Boolean = false,
        courseSection: ArrayList<Material>?,
    ) {

        this.type = type
        this.onboardId = onboardId
        this.onboardSectionId = onboardSectionId
        this.learningPathId = learningPathId
        this.learningPathSectionId = learningPathSectionId
        this.contentId = contentId
        this.materialId = materialId
        this.slotId = slotId
        this.isFromSchedule = isFromSchedule
        this.courseSection = courseSection
        this.courseSectionId = courseSectionId
        // Each call immediately starts the flow with the newly stored ids.
        setAndStartIdentification()
    }

    /**
     * Identification runs only for a course whose materialId and slotId are set and which belongs
     * to neither an onboard nor a learning path. For example, type=1, materialId=7, slotId=3,
     * onboardId=0, learningPathId=0 starts the helper, while onboardId=4 goes straight to
     * finishIdentification. With a null fragmentManager, neither path runs.
     */
    override fun setAndStartIdentification() {

        showLoading()

        if (type == TYPE_COURSE) { // For course

            if (materialId != 0) {

                if (slotId != 0) {

                    if (onboardId == 0 && learningPathId == 0) {

                        val helper = IdentificationHelper(this)
                        fragmentManager?.let {

                            helper.startIdentification(
                                contentId,
                                materialId,
                                slotId,
                                mDataManager,
                                lifecycle,
                                context,
                                it
                            )
                        }

                    } else {

                        finishIdentification()
                    }
                } else {

                    finishIdentification()
                }

            } else {

                finishIdentification()
            }

        } else {

            finishIdentification()
        }
    }

    @SuppressLint("NewApi")
    override fun finishIdentification() {

        // Without a network, nothing further happens here.
        if (NetWorkUtils.isNetworkAvailable(activity, true, mDataManager)) {

            // Below Android 13 (TIRAMISU, API 33) the permission is requested with code 5, and the
            // download waits for onRequestPermissionsResult. On 13 and later, the download
            // proceeds without a request.
            if (!PermissionHelper.isHaveExternalStoragePermission(activity)) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    callFileDownload()
                } else {
                    if (fragment == null) {
                        activity.requestPermissions(
                            PermissionHelper.storagePermissions(),
                            5
                        )
                    } else {
                        fragment?.requestPermissions(
                            PermissionHelper.storagePermissions(),
                            5
                        )
                    }
                }
            } else {
                callFileDownload()
            }
        }
    }

    /**
     * Class content always uses callFileClasses, with the learning path ids passed along. For
     * course content, the plain course call is used when there is neither an onboard nor a
     * learning path.
     */
    private fun callFileDownload() {
        when (type) {
            TYPE_CLASS -> {
                presenter.callFileClasses(contentId, slotId, isFromSchedule, learningPathId, learningPathSectionId)
            }
            TYPE_COURSE -> {
                if (onboardId == 0 && learningPathId == 0) {
                    presenter.callFileCourse(contentId, slotId)
                } else {

                    // When both onboardId and learningPathId are set, the onboard call wins.
                    if (onboardId != 0) {
                        presenter.callFileOnboardCourse(
                            onboardId,
                            onboardSectionId,
                            contentId,
                            slotId
                        )
                    } else {
                        presenter.callFileLearningPathCourse(
                            learningPathId,
                            learningPathSectionId,
                            contentId,
                            slotId
                        )
                    }
                }
            }
        }
    }

    override fun setDialogDownload() {

        dialog = DialogDownloadingCustom(this)
        // The dialog is shown only when a fragment manager was given in onCreate.
        fragmentManager?.let { fragmenter ->
            dialog?.show(fragmenter, DialogDownloadingCustom::class.java.name)
        }

    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun setProgress(progress: Int) {
        dialog?.setProgress(progress)
    }

    /**
     * Announces the download, then tries to open the file in another app. The read-URI flag lets
     * that app read the content URI from FileUtils, and when no app resolves the intent an error
     * toast is shown instead.
     */
    override fun setDownloadedFileCompleted(file: File) {

        val activity = activity
        Toast.makeText(activity, activity.getString(R.string.downloaded), Toast.LENGTH_SHORT)
            .show()

        var intent = Intent(Intent.ACTION_VIEW)

        intent.setDataAndType(FileUtils.getUriFromFile(activity, file), FileUtils.getMimeType(file))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_download), Toast.LENGTH_SHORT)
                .show()
        }

        // The completion check needs both the section id and the slot id to be set.
        if (courseSectionId != 0 && slotId != 0) {

            // If the section id is not found, the index falls back to 0, the first section.
            // Example: with 3 sections, the id of the third gives index 2, and if slotId is at
            // index 3 of a 4-slot list, then slotSize 4 equals courseSize 4 and sectionSize 3
            // equals 3, so the popup opens.
            val sectionIndex = courseSection?.indexOfFirst { it.id == courseSectionId }?.takeIf { it >= 0 } ?: 0
            val section = courseSection?.getOrNull(sectionIndex)
            // When the slot is not in the section, the index is null and no popup follows.
            val slotIndex = section?.slot_list?.indexOfFirst { it.id == slotId }?.takeIf { it >= 0 }
            slotIndex?.let { slotIndex ->

                val slotSize = slotIndex + 1
                val courseSize = this.courseSection?.getOrNull(sectionIndex)?.slot_list?.size ?: 0
                if (slotSize == courseSize) {

                    this.courseSection?.let { courseSection ->

                        val sectionSize = sectionIndex + 1
                        val totalSectionSize = courseSection.size
                        // Last slot of the last section: show the completion popup
                        if (sectionSize == totalSectionSize) {

                            setUP_COMPLETE()
                        }
                    }
                }
            }

        }
    }

    /**
     * Marks the popup as shown before checking fragmentManager, so a missing manager also
     * suppresses later attempts. The texts come from DataManager dictionary keys, and this
     * listener receives the button clicks.
     */
    private fun setUP_COMPLETE() {
        popupType = COMEPLETE
        if (!isDialogShow) {
            isDialogShow = true
            fragmentManager?.let { _fragmentManager ->
                val textHeader = mDataManager.getDict("congratulations")
                val textInfo = mDataManager.getDict("you_have_finished_last_material")
                val textRight = mDataManager.getDict("back_to_curriculum")
                val textLeft = mDataManager.getDict("cancel")
                DialogNewAlertCustom2(textHeader, textInfo, textRight, textLeft, this, null, false).show(
                    _fragmentManager, DialogNewAlertCustom2::class.java.name
                )
            }
        }
    }

    /**
     * Forwards the cancel request from the download dialog to the presenter.
     */
    override fun onDialogCancelDownloadButtonClicked() {
        presenter.onDialogCancelDownloadButtonClicked()
    }

    override fun onDialogAlertNewCancelButtonClicked() {

    }

    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Logs the message, shows a generic download error toast, and then lets ServiceResult handle
     * the throwable on the activity.
     */
    override fun showError(error: Throwable) {

        Logger.instance.e(error.message.toString())

        val activity = activity
        Toast.makeText(activity, activity.getString(R.string.error_download), Toast.LENGTH_SHORT).show()

        ServiceResult.onThrowableException(activity, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Passes a non-success response code to ServiceResult so it can show an alert.
        ServiceResult.onAlertError(activity, responseCode, mDataManager)
    }

    interface LoadFileListener {
        fun downLoadFile()
    }

}
