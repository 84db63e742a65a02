/*
 * Shows one document learning material as a paged PDF and reports which pages were viewed.
 * onCreate injects the presenter, reads the launch extras and calls bindUI. bindUI runs either the
 * identification step or loadData directly, and loadData asks the presenter for slot detail. Which
 * request is sent depends on type and on which of the onboard or learning-path ids are nonzero.
 * Each onPause sends the visited pages through callSlotStamp. For a plain course, finishing the
 * last slot of the last section shows one completion dialog, controlled by the shared popupType
 * and isDisplayDialogComplete flags.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc

import app.content.PermissionHelper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityMaterialDocNewBinding
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener
import com.talsazo.hrd.ui.main.content.minor.identification.IdentificationHelper
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.storage.utils.FileDownloader
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.koin.android.ext.android.inject
import dictionary.Dictionary
import java.io.InputStream

/**
 * Serves as the presenter's view and also as the listener for identification, the page seek bar
 * and the completion dialog.
 */
class NewMaterialDocActivity : BaseActivity<ActivityMaterialDocNewBinding>(), NewMaterialDocView,
    IdentificationHelper.Listener,
    SeekBar.OnSeekBarChangeListener, DialogNewAlertCustom2.ClickListener {

    /**
     * These keys are written by the two launchers and read back in getIntentExtras; TYPE_CLASS and
     * TYPE_COURSE choose the branch in loadData and callSlotStamp.
     */
    companion object {
        const val EXTRAS_CLASSES_ID = "EXTRAS_CLASSES_ID"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        const val EXTRAS_TYPE = "EXTRAS_TYPE"
        const val EXTRAS_FILENAME = "EXTRAS_FILENAME"

        const val EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID"
        const val EXTRAS_SECTION_ID = "EXTRAS_SECTION_ID"

        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"

        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"

        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"

        const val EXTRAS_COURSE_SECTION = "EXTRAS_COURSE_SECTION"

        const val TYPE_CLASS = 1
        const val TYPE_COURSE = 2

        /**
         * This class launcher sets no course, section or onboard ids, so getIntentExtras reads
         * them as 0. Because courseId stays 0, identification is skipped and the screen loads
         * directly. It starts for a result with request code 999.
         */
        fun startActivity(
            activity: Activity,
            classesId: Int,
            slotId: Int,
            type: Int,
            isFromSchedule: Boolean,
            learningPathId: Int,
            learningPathSectionId: Int
        ) {
            val intent = Intent(activity, NewMaterialDocActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES_ID, classesId)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTRAS_TYPE, type)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            activity.startActivityForResult(intent, 999)
        }

        /**
         * This course launcher sets every id extra but not isFromSchedule, which is therefore read
         * as false.
         */
        fun startActivity(
            activity: Activity,
            courseId: Int,
            slotId: Int,
            sectionId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            type: Int,
            courseSection: ArrayList<Material>
        ) {
            val intent = Intent(activity, NewMaterialDocActivity::class.java)

            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTRAS_SECTION_ID, sectionId)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)

            intent.putExtra(EXTRAS_TYPE, type)

            // The section list travels as a Gson JSON string and is parsed back in getIntentExtras
            // for the last-slot check.
            val json = Gson().toJson(courseSection)
            intent.putExtra(EXTRAS_COURSE_SECTION, json)

            activity.startActivityForResult(intent, 999)
        }
    }

    /**
     * Used only for the texts of the storage-permission denial snackbar; all other texts come from
     * mDataManager.
     */
    private val dict: Dictionary by inject()

    override fun getViewBinding(): ActivityMaterialDocNewBinding {
        return ActivityMaterialDocNewBinding.inflate(layoutInflater)
    }

    lateinit var presenter: NewMaterialDocPresenter

    lateinit var presenterFile: DownloadFileListener

    /**
     * A 1-based page number, while the PDF view and seek bar use 0-based indexes.
     */
    private var currentPage = 1

    private var classesId = 0

    private var courseId = 0
    private var sectionId = 0

    private var slotId = 0
    /**
     * Overwritten by getIntentExtras, where a missing extra gives 0, a value that matches neither
     * branch of loadData.
     */
    private var type: Int = 1

    private var onboardId = 0
    private var onboardSectionId = 0

    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var learningPathType = 0

    /**
     * Assigned only in setViewColor, so that call must happen before loadData, displayDialog or
     * any dictionary lookup uses it.
     */
    private lateinit var mDataManager: DataManager

    private var fileName = ""
    private val identification = IdentificationHelper(this)

    private val COMEPLETE = 2
    /**
     * Becomes COMEPLETE once the last material of the course has been stamped; onResume and the
     * dialog confirm button read it.
     */
    private var popupType = 1

    private var isFromSchedule = false

    /**
     * Makes sure the completion dialog is shown at most once, whether it comes from callSlotStamp
     * or from onResume.
     */
    private var isDisplayDialogComplete = false

    /**
     * Stays null when no section JSON was passed; in that case the last-slot check finds no index
     * and shows nothing.
     */
    private var courseSection: ArrayList<Material>? = null

    private var learningMaterial: LearningMaterial? = null

    /**
     * Every page change appends its 1-based page, repeats included, and the list is deduplicated
     * only when sent. Nothing here clears it, so each stamp resends every page seen so far.
     */
    private val visitedPages = mutableListOf<Int>()

    /**
     * The visited pages are stamped every time the screen leaves the foreground, including when it
     * is finishing.
     */
    override fun onPause() {
        super.onPause()

        callSlotStamp()
    }

    override fun onResume() {
        super.onResume()
        // A completion reported while the screen was stopped shows its popup once it is back.
        if (popupType == COMEPLETE && !isDisplayDialogComplete) {
            isDisplayDialogComplete = true
            displayDialog()
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its buttons, which call back into
     * this activity as its ClickListener.
     */
    private fun displayDialog() {
        val dialog = DialogNewAlertCustom2(
            mDataManager.getDict("congratulations"),
            mDataManager.getDict("you_have_finished_last_material"),
            mDataManager.getDict("back_to_curriculum"),
            mDataManager.getDict("cancel"),
            this
        )
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, DialogNewAlertCustom2::class.java.name)
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        setAndStartIdentification()
    }

    /**
     * Only course materials are stamped, using the same three-way routing as loadData. For
     * example, visited pages [1, 2, 2, 3] are sent as "1,2,3".
     */
    fun callSlotStamp() {
        if (type == TYPE_COURSE) {
            val data = HashMap<String, Any>()
            data.set("action", 10)
            val result = visitedPages.distinct().joinToString(",")
            data.set("current_page_list", result)

            if (onboardId == 0 && learningPathId == 0) {
                presenter.callCourseSlotStamp(courseId, slotId, data) { progress ->
                    // complete course
                    val courseStatus = progress.status ?: 0

                    // Completion needs status 30 and nonzero section and slot ids. For example,
                    // with 3 sections and this slot at index 3 of 4 in section index 2, both
                    // index-plus-one checks match and the dialog follows.
                    if (courseStatus == 30 && sectionId != 0 && slotId != 0) {

                        val sectionIndex =
                            courseSection?.indexOfFirst { it.id == sectionId } ?: -1
                        if (sectionIndex >= 0) {

                            val slotList = courseSection?.get(sectionIndex)?.slot_list

                            val slotIndex =
                                slotList?.indexOfFirst { it.id == slotId } ?: -1
                            if (slotIndex >= 0) {

                                if (slotIndex + 1 == slotList?.size) {

                                    if (sectionIndex + 1 == courseSection?.size) {

                                        popupType = COMEPLETE

                                        // If the activity is finishing or its state is already
                                        // saved, popupType is still set, so onResume shows the
                                        // dialog later.
                                        if (!isDisplayDialogComplete && !isFinishing && !supportFragmentManager.isStateSaved) {
                                            isDisplayDialogComplete = true
                                            displayDialog()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (onboardId != 0) {
                presenter.callOnboardCourseSlotStamp(
                    onboardId,
                    onboardSectionId,
                    courseId,
                    slotId,
                    data
                )
            } else {
                presenter.callLearningPathCourseSlotStamp(
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    courseId,
                    slotId,
                    data
                )
            }
        }
    }

    override fun finishIdentification() {
        loadData()
    }

    /**
     * getInt returns 0 for a key that is absent, and those zeros route loadData, callSlotStamp and
     * setAndStartIdentification to their plain branches.
     */
    fun getIntentExtras() {
        intent.extras?.apply {
            classesId = getInt(EXTRAS_CLASSES_ID)

            courseId = getInt(EXTRAS_COURSE_ID)

            slotId = getInt(EXTRAS_SLOT_ID)
            sectionId = getInt(EXTRAS_SECTION_ID)

            onboardId = getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = getInt(EXTRAS_ONBOARD_SECTION_ID)

            learningPathId = getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            learningPathType = getInt(EXTRAS_LEARNINGPATH_TYPE)

            fileName = getString(EXTRAS_FILENAME) ?: ""

            type = getInt(EXTRAS_TYPE)

            isFromSchedule = getBoolean(EXTRAS_IS_FROM_SCHEDULE)

            val json = getString(EXTRAS_COURSE_SECTION) ?: ""

            // A JSON text that parses to null is replaced by an empty list, so the later index
            // lookups return -1 and no dialog appears.
            if (json.isNotEmpty()) {
                val listType = object : TypeToken<ArrayList<Material>?>() {}.type
                courseSection = Gson().fromJson(getString(EXTRAS_COURSE_SECTION), listType)
                if (courseSection == null) {
                    courseSection = arrayListOf()
                }
            }
        }
    }

    override fun hideLoading() {

    }

    /**
     * No request is made when the network check fails.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when (type) {
                TYPE_CLASS -> {
                    presenter.callClassesSlotDetail(
                        classesId,
                        slotId,
                        isFromSchedule,
                        learningPathId,
                        learningPathSectionId
                    )
                }
                TYPE_COURSE -> {
                    // If both an onboard id and a learning-path id are nonzero, the onboard branch
                    // wins.
                    if (onboardId == 0 && learningPathId == 0) {
                        presenter.callCourseSlotDetail(courseId, slotId)
                    } else if (onboardId != 0) {
                        presenter.callOnboardCourseSlotDetail(
                            onboardId,
                            onboardSectionId,
                            courseId,
                            slotId
                        )
                    } else {
                        presenter.callLearningPathCourseSlotDetail(
                            learningPathId,
                            learningPathSectionId,
                            courseId,
                            slotId
                        )
                    }
                }
            }
        }
    }

    /**
     * The result extras are read before the request code is checked. A missing
     * EXTRAS_IS_VERIFY_STEP_ID counts as true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        val newStatus = data?.getParcelableExtra<IdentifyStatus>("newIdenStatus")
        val onIdenPhotoFinish = data?.getBooleanExtra("onIdenPhotoFinish", false)
        val isVerifyStepId = data?.getBooleanExtra("EXTRAS_IS_VERIFY_STEP_ID", true) ?: true

        if (requestCode == 999) {
            Logger.d(
                "-------------------------- onActivityResult MaterialDoc REQUEST_REFLESH"
            )
            // When the photo step finished outside a verify step, this screen closes and
            // MainActivity opens. Inside a verify step, the new status goes to the helper. Any
            // other 999 result restarts identification.
            if (onIdenPhotoFinish == true) {
                if (!isVerifyStepId) {
                    finish()
                    MainActivity.startActivity(this, true)
                } else {
                    Logger.d(
                        "-------------------------- onActivityResult MaterialDoc REQUEST_REFLESH onIdenPhotoFinish"
                    )
                    newStatus?.let {
                        identification.setValidateComplete(it)
                    }
                }
            } else {
                setAndStartIdentification()
            }
        }
    }

    /**
     * Every exit path (back, toolbar home, the done button and the dialog confirm) passes through
     * here, so the caller always receives RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Injection must come before attachView because presenter is lateinit, and the extras must be
     * read before bindUI because identification and loading read the ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        presenterFile.onCreate(
            this,
            lifecycle,
            fragmentManager = supportFragmentManager,
            type = 2
        )
        getIntentExtras()
        bindUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDialogAlertNewCancelButtonClicked() {
    }

    /**
     * The confirm button closes the screen only for the course completion popup; the cancel
     * callback does nothing.
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        if (popupType == COMEPLETE) {
            if (type == TYPE_COURSE) {
                onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only drags by the user move the PDF; the progress value that onPageChange sets itself is
     * ignored here, so the two never feed each other. The seek bar value is already a 0-based page
     * index.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser && seekBar != null) {
            val progress = seekBar.progress
            binding.pdfView.jumpTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Identification runs only for a plain course whose course, section and slot ids are all
     * nonzero. Otherwise finishIdentification, the same callback the helper uses, leads straight
     * to loadData.
     */
    override fun setAndStartIdentification() {
        showLoading()
        if (courseId != 0 && sectionId != 0 && slotId != 0 && onboardId == 0 && learningPathId == 0) {
            identification.startIdentification(
                courseId, sectionId, slotId, mDataManager, lifecycle, this, supportFragmentManager
            )
        } else {
            finishIdentification()
        }
    }

    /**
     * Keeps the material and wires the download and done buttons before opening the PDF stream.
     */
    override fun setPdfView(learningMaterial: LearningMaterial, inputStream: InputStream) {
        this.learningMaterial = learningMaterial
        binding.apply {
            tvTitle.text = learningMaterial.name

            // Only an explicit false hides the button. A null flag leaves it visible, but the
            // click handler still does nothing unless the flag is true.
            if (learningMaterial.is_allow_download == false) {
                btnDownloadPdf.visibility = View.GONE
                btnDownloadPdf.isClickable = false
            }

            btnDonePdf.text = mDataManager.getDict("done")

            btnDownloadPdf.setOnClickListener {
                if (learningMaterial.is_allow_download == true) {
                    // The material name becomes the file name, or "download.pdf" when the name is
                    // null.
                    val downloadName =
                        String.format("%s", learningMaterial.name ?: "download.pdf")
                    // If permission is granted, the download starts and any thrown error shows a
                    // short snackbar. If it is denied, a snackbar offers a button that opens the
                    // app settings.
                    this@NewMaterialDocActivity.requestPermissions(
                        PermissionHelper.instance.storageWritePermissions().toList(),
                        allow = {
                            try {
                                FileDownloader.downloadFile(
                                    this@NewMaterialDocActivity,
                                    Uri.parse(learningMaterial.url ?: ""),
                                    downloadName
                                )
                            } catch (e: Throwable) {
                                this@NewMaterialDocActivity.showSnackBar(
                                    message = "Download failed.",
                                    duration = Snackbar.LENGTH_SHORT
                                )
                                Logger.e(e)
                            }
                        },
                        deny = {
                            val actionButton =
                                dict.getDict("android_setting_msg")
                            val permissionHintMsg =
                                dict.getDict("android_deny_permission_storage_msg")
                            this@NewMaterialDocActivity.showSnackBar(
                                message = permissionHintMsg,
                                actionText = actionButton,
                                action = {
                                    this@NewMaterialDocActivity.openSetting()
                                }
                            )
                        },
                    )
                }
            }

            btnDonePdf.setOnClickListener {
                onBackPressed()
            }

            // The saved page is 1-based, so defaultPage receives currentPage - 1. For example, a
            // saved page 5 opens index 4, and a missing one opens index 0.
            currentPage = learningMaterial.progress?.current_page ?: 1

            pdfView.fromStream(inputStream)
                .enableSwipe(true) // allows to block changing pages using swipe

                .swipeHorizontal(true)
                .defaultPage(0)
                .pageSnap(true) // snap pages to screen boundaries
                .autoSpacing(true) // add dynamic spacing to fit each page on its own on the screen
                .pageFling(true) // make a fling change only a single page like ViewPager
                .defaultPage(currentPage - 1)
                .onRender { nbPages ->
                    seekBar.max = nbPages - 1
                }
                .onPageChange { page, pageCount ->
                    seekBar.progress = page
                    // page is 0-based, so index 4 of 10 pages shows "5/10".
                    tvPage.text = String.format("%s/%s", page + 1, pageCount)

                    currentPage = page + 1

                    tvCurrentPage.text = currentPage.toString()
                    maxPage.text = pageCount.toString()

                    visitedPages.add(currentPage)
                }
                .load()

            // The listener is attached only after a document is set up, so the seek bar does
            // nothing before loading.
            seekBar.setOnSeekBarChangeListener(this@NewMaterialDocActivity)
            invalidateOptionsMenu()
        }
    }

    override fun setToolBar() {
    }

    /**
     * This is where mDataManager gets its value.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    /**
     * Both the error and the non-success response are handed to ServiceResult, which receives this
     * activity as its context.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {

    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(
            this,
            responseCode = responseCode,
            mDataManager = mDataManager
        )
    }
}
