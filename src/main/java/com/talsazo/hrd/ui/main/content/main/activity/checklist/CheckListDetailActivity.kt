/*
 * Shows one checklist of a learning activity and drives its file uploads, file downloads, deletes,
 * clear-all, submit and QR code. The start intent names a context: a plain activity, or one
 * reached through an onboard, a learning path, a course, or a course inside either of those. Every
 * server action picks the presenter call for that context from which of courseId, onboardId and
 * learningPathId are zero, and the presenter answers through the view callbacks lower down. An
 * upload runs in steps: pick a file, check its size, send it to storage through UploadViewModel,
 * record it through the presenter, then reload the checklist. After a successful upload, delete,
 * clear or submit, the list is either loaded again or changed in place.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.PermissionHelper
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.getMonth
import com.talsazo.core.utils.extension.getYear
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogChecklistUploadCustom
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogQRCodeCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import com.talsazo.hrd.ui.main.content.main.activity.checklist.attachment.AttachmentAdapter
import com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.CheckListViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.UploadFileViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewmodel.UploadViewModel
import com.talsazo.hrd.ui.main.content.minor.attachment.download.DownloadFileListener
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.FileUtils
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.InputMethodUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.UploadUrlRequest
import logging2.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID
import okhttp3.ResponseBody
import com.talsazo.hrd.custom.dialog.alert.DialogAlertCustom
import javax.inject.Inject

/**
 * The screen is the listener for its own list rows, dialogs and attachment list, so row clicks and
 * dialog buttons all come back to the handlers below and use the context ids held here.
 */
class CheckListDetailActivity : BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(), CheckListDetailView, UploadFileViewHolder.UploadFileListener, CheckListViewHolder.ClickListener, DialogQRCodeCustom.ClickListener, DialogConfirmCustom.ClickListener, AttachmentAdapter.ClickListener, DialogChecklistUploadCustom.ClickListener {
    /**
     * Assigned only in setViewColor(DataManager). That callback must have run before loadData,
     * setAdapter or any network check reads this field, or the lateinit access throws.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mActivity: Activity
    /**
     * Each id keeps 0 when its extra is missing, and 0 means that context is absent. An intent
     * with no course, onboard or learning path extras therefore takes the plain-activity branch
     * everywhere.
     */
    private var checkListId = 0
    private var activityId = 0
    private var courseId = 0
    private var courseSectionId = 0
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var learningPathType = 0
    private var slotId = 0
    /**
     * A new AttachmentAdapter is made on each setChecklistDetail, so delete and clear-all work on
     * the adapter from the latest load.
     */
    private lateinit var adapterAttachment: AttachmentAdapter

    /**
     * Set when a picked file passes the size check and read later by onUploadProgress. A second
     * pick that starts before the first upload is recorded replaces the value both calls will
     * send.
     */
    private var keyPath: String? = null
    /**
     * The size-limit label of the row that started the upload. onUploadClicked must set it before
     * a picker result arrives, because onActivityResult shows or hides it.
     */
    private lateinit var tvLimited: TextView
    private lateinit var mQrCodeBitmap : Bitmap
    private lateinit var mQrcode: BaseQrCode
    private lateinit var mCheckList: CheckList
    /**
     * True only between setUploadSuccess and the next setChecklistDetail. The detail calls receive
     * it, so the reload that follows an upload can be told apart from an ordinary one.
     */
    private var isFromUploaded = false
    private lateinit var mDialogProgressCustom: DialogProgressCustom

    /**
     * Hands the row adapter the data manager, activity, checklist and a fresh attachment adapter.
     * It needs mDataManager, mActivity and mCheckList already set, which is why it runs only from
     * setChecklistDetail.
     */
    fun setAdapter() {
        adapterAttachment = AttachmentAdapter()
        adapter.setAdapter(this, mDataManager, mActivity, mCheckList, adapterAttachment, lifecycle)
        adapter.setClickListener(this, this, this)
    }

    override fun getViewBinding(): ViewRecyclerviewToolbarBottomClickBinding {
        return ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)
    }

    /**
     * Reads mActivity.enroll_condition with !!, so getIntentExtras must have filled mActivity
     * first. A null enroll condition throws here.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        presenter.setProgressDialog()
        if(EnrollUtils.isShowUnEnrollBottomLayout(mActivity.enroll_condition!!)){
            presenter.setActivityEnrollBottomLayout()
        }
    }

    /**
     * When the intent has no extras, mActivity stays unset and every id stays 0. The
     * EXTRAS_ACTIVITY parcelable is read with !!, so an intent that has extras but not that key
     * throws.
     */
    fun getIntentExtras() {
        val extras = intent?.extras
        if (extras != null) {
            mActivity = extras.getParcelable(EXTRAS_ACTIVITY)!!
            this.checkListId = extras.getInt(EXTRAS_CHECKLIST_ID)
            this.activityId = extras.getInt(EXTRAS_ACTIVITY_ID)
            this.courseId = extras.getInt(EXTRAS_COURSE_ID)
            this.courseSectionId = extras.getInt(EXTRAS_COURSE_SECTION_ID)
            this.onboardId = extras.getInt(EXTRAS_ONBOARD_ID)
            this.onboardSectionId = extras.getInt(EXTRAS_ONBOARD_SECTION_ID)
            this.learningPathId = extras.getInt(EXTRAS_LEARNING_PATH_ID)
            this.learningPathSectionId = extras.getInt(EXTRAS_LEARNING_PATH_SECTION_ID)
            this.learningPathType = extras.getInt(EXTRAS_LEARNING_PATH_TYPE)
            this.slotId = extras.getInt(EXTRAS_SLOT_ID)
        }
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Nothing is requested when there is no network. NetWorkUtils gets the data manager and a true
     * flag for its own handling of that case.
     */
    override fun loadData() {
        if(NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when {
                // The branches are tested in order, so the first match wins. Onboard is checked
                // before learning path: with onboardId=5, learningPathId=7 and courseId=0 the
                // onboard-activity call is made.
                courseId==0 && onboardId==0 && learningPathId==0 -> {
                    presenter.callActivityCheckListDetail(this.activityId, this.checkListId, isFromUploaded)
                }
                onboardId!=0 && courseId==0 -> {
                    presenter.callOnboardActivityCheckListDetail(this.onboardId, this.onboardSectionId, this.slotId, this.activityId, this.checkListId, isFromUploaded)
                }
                onboardId!=0 && courseId!=0 -> {
                    presenter.callOnboardCourseActivityCheckListDetail(this.onboardId, this.onboardSectionId, this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, isFromUploaded)
                }
                // This and the next branch are reached only when onboardId is 0. Here a non-zero
                // courseId chooses the learning-path course call.
                learningPathId!=0 && courseId!=0 -> {
                    presenter.callLearningPathCourseActivityCheckListDetail(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, isFromUploaded)
                }
                learningPathId!=0 && courseId==0 -> {
                    presenter.callLearningPathActivityCheckListDetail(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.slotId, this.activityId, this.checkListId, isFromUploaded)
                }
                else -> {
                    // Reached only when courseId is non-zero and both onboardId and learningPathId
                    // are 0, because every other mix is caught above.
                    presenter.callCourseActivityCheckListDetail(this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, isFromUploaded)
                }
            }
        }
    }

    /**
     * The view model does the storage upload. Its uploadMultiple stream reports each finished file
     * name back to this screen.
     */
    private val uploadViewModel: UploadViewModel by viewModel()

    /**
     * Each file name sent on uploadMultiple reaches handleUploadMultiple, so the storage upload is
     * recorded with the server only after it finishes.
     */
    override fun observer() {
        observe(this,  uploadViewModel.uploadMultiple, ::handleUploadMultiple)
    }

    /**
     * A null name becomes an empty string before the presenter upload call.
     */
    private fun handleUploadMultiple(fileName: String?) {
        onUploadProgress(fileName ?: "")
    }

    /**
     * Opens the system picker for openable content of any MIME type. The chosen Uri comes back to
     * onActivityResult under 877.
     */
    private fun pickFileUpload() {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        // 877: file picker result
        this.startActivityForResult(intent, 877)
    }

    /**
     * mQrcode.qr_code is parsed as the Uri passed with the bitmap. setQrcode sets mQrcode before
     * the dialog that leads here is shown.
     */
    private fun saveQrcodeToGallery() {
        ImageUtils.saveImageToGallery(this, mQrCodeBitmap, Uri.parse(mQrcode.qr_code))
    }

    /**
     * Set to this screen by onUploadClicked and not read anywhere in this class.
     */
    private var uploadFileCallBack: UploadFileViewHolder.UploadFileListener? = null
    fun setUploadFileCallBack(uploadFileListener: UploadFileViewHolder.UploadFileListener) {
        uploadFileCallBack = uploadFileListener
    }

    /**
     * Results of the file picker and of screens started with 999 arrive here. Other request codes
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            877 -> {
                if (resultCode == RESULT_OK && data != null) {
                    data.data?.let {
                        // The extension helper turns the picked Uri into a File. If it returns
                        // null, mimeType stays null and the file!! below throws.
                        val file = getFile(it, this, true)
                        var mimeType: String? = null
                        file?.let {
                            mimeType = FileUtils.getMimeType(it)
                        }
                        // The storage key is made from the current year and month, a random UUID
                        // and the MIME subtype as extension. For example "image/png" gives
                        // ".../<year>/<month>/<uuid>.png". A null mimeType makes the template
                        // write the word null as the extension.
                        keyPath = "learn/activity/${getYear()}/${getMonth()}/${UUID.randomUUID()}.${mimeType?.split("/")?.last()}"
                        val uploadRequest =
                            UploadUrlRequest(
                                ACL.Public.value,
                                mimeType,
                                0,
                                null,
                                keyPath
                            )
                        // File.length() is the size in bytes, and it is compared directly against
                        // the data manager's limit.
                        val fileSize = file!!.length().toDouble()
                        // A size equal to the limit still uploads. A larger file only shows the
                        // limit label and sends nothing.
                        if(fileSize <= mDataManager.getLimitUploadFileSize()){
                            tvLimited.visibility = View.GONE
                            uploadViewModel.input.uploadS3(uploadRequest, file)
                        }else{
                            tvLimited.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // 999: result of a screen opened from this one; 101 asks to close this screen as well
            999 -> {
                if(resultCode == RESULT_OK){
                    val intent = Intent()
                    // The default 999 keeps a child that returns RESULT_OK with no "requestCode"
                    // extra from closing this screen. Only 101 is passed up the chain.
                    val requestCodeUpdate = data?.getIntExtra("requestCode", 999)
                    if(requestCodeUpdate!=null && requestCodeUpdate== 101){
                        intent.putExtra("requestCode", 101)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Back always reports RESULT_OK without a "requestCode" extra, so a caller that checks for 101
     * stays open.
     */
    override fun onBackPressed() {
       setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Injection and attachView come before anything that uses presenter. The extras are read
     * before bindUI and loadData, which both need mActivity and the context ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        presenterFile.onCreate(this, lifecycle, null, 0, supportFragmentManager)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDialogCancelButtonClicked() {}

    /**
     * Sends the note that onUploadSubmitClicked stored, using the same branch order as loadData.
     */
    override fun onDialogChecklistUploadOkButtonClicked() {
        if(NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when {
                courseId==0 && onboardId==0 && learningPathId==0 -> {
                    presenter.callSubmit(this.activityId, this.checkListId, note)
                }
                onboardId!=0 && courseId==0 -> {
                    presenter.callOnboardActivitySubmit(this.onboardId, this.onboardSectionId, this.slotId, this.activityId, this.checkListId, note)
                }
                onboardId!=0 && courseId!=0 -> {
                    presenter.callOnboardCourseActivitySubmit(this.onboardId, this.onboardSectionId, this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, note)
                }
                learningPathId!=0 && courseId!=0 -> {
                    presenter.callLearningPathCourseActivitySubmit(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, note)
                }
                learningPathId!=0 && courseId==0 -> {
                    presenter.callLearningPathActivitySubmit(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.slotId, this.activityId, this.checkListId, note)
                }
                else -> {
                    presenter.callCourseActivitySubmit(this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, note)
                }
            }
        }
    }

    /**
     * The dialog type tells the caller which confirmation was accepted. Any type other than 4 or 1
     * does nothing.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        when(type){
            // 4: clear all uploaded files
            4 ->{
                if(NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
                    when {
                        courseId==0 && onboardId==0 && learningPathId==0 -> {
                            presenter.callClearAll(this.activityId, this.checkListId)
                        }
                        onboardId!=0 && courseId==0 -> {
                            presenter.callOnboardActivityClearAll(this.onboardId, this.onboardSectionId, this.slotId, this.activityId, this.checkListId)
                        }
                        onboardId!=0 && courseId!=0 -> {
                            presenter.callOnboardCourseActivityClearAll(this.onboardId, this.onboardSectionId, this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId)
                        }
                        learningPathId!=0 && courseId!=0 -> {
                            presenter.callLearningPathCourseActivityClearAll(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId)
                        }
                        learningPathId!=0 && courseId==0 -> {
                            presenter.callLearningPathActivityClearAll(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.slotId, this.activityId, this.checkListId)
                        }
                        else -> {
                            presenter.callCourseActivityClearAll(this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId)
                        }
                    }
                }
            }
            // 1: leave the screen and tell the caller to close too
            1->{
                val intent = Intent()
                intent.putExtra("requestCode", 101)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * The bitmap is kept first so the permission callback for request 11 can save it later.
     */
    override fun onDialogSaveQRcodeButtonClicked(bitmap: Bitmap) {
        mQrCodeBitmap = bitmap
        if (!PermissionHelper.isHaveExternalStoragePermission(this)) {
            // From Android 13 on, no storage permission is requested here and the save goes ahead
            // directly. Below 13, a missing permission is requested and the save waits for
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) requestPermissions(PermissionHelper.storagePermissions(), 11)
            else saveQrcodeToGallery()
        } else saveQrcodeToGallery()
    }

    /**
     * Passes the upload and the context ids the download presenter needs. Slots for absent
     * contexts are 0 and the last three arguments are null. Only the learning-path activity branch
     * fills the slotId position; every other branch passes 0 there.
     */
    override fun onDownloadClicked(uploadId: Int, fileName: String) {
        when {
            courseId==0 && onboardId==0 && learningPathId==0 -> {
                presenterFile.setFile(
                    uploadId, fileName, 0, this.activityId, this.checkListId,
                    0, 0, 0, 0,
                    0, 0, 0, 0, null, null, null
                )
            }
            onboardId!=0 && courseId==0 -> {
                presenterFile.setFile(
                    uploadId, fileName, 0, this.activityId, this.checkListId,
                    0, 0, this.onboardId, this.onboardSectionId,
                    0, 0, 0, 0, null, null, null
                )
            }
            onboardId!=0 && courseId!=0 -> {
                presenterFile.setFile(
                    uploadId, fileName, 0, this.activityId, this.checkListId,
                    this.courseId, this.courseSectionId, this.onboardId, this.onboardSectionId,
                    0, 0, 0, 0, null, null, null
                )
            }
            learningPathId!=0 && courseId!=0 -> {
                presenterFile.setFile(
                    uploadId, fileName, 0, this.activityId, this.checkListId,
                    this.courseId, this.courseSectionId, 0, 0,
                    this.learningPathId, this.learningPathSectionId, this.learningPathType, 0, null, null, null
                )
            }
            learningPathId!=0 && courseId==0 -> {
                presenterFile.setFile(
                    uploadId, fileName, 0, this.activityId, this.checkListId,
                    0, 0, 0, 0,
                    this.learningPathId, this.learningPathSectionId, this.learningPathType, this.slotId, null, null, null
                )
            }
            else -> {
                presenterFile.setFile(
                    uploadId, fileName, 0, this.activityId, this.checkListId,
                    this.courseId, this.courseSectionId, 0, 0,
                    0, 0, 0, 0, null, null, null
                )
            }
        }
    }

    /**
     * Uses the clicked row's checklist id, not the screen's checkListId, together with the
     * activity and slot ids.
     */
    override fun onInspectorItemClicked(mChecklist: CheckList) {
        InspectorListActivity.startActivity(this, activityId, mChecklist.id, slotId)
    }

    /**
     * Home runs the same path as Back, so the result is set before the screen closes. The super
     * call still runs for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The QR code is requested for the clicked row's checklist id. The presenter's answer arrives
     * through setQrcode.
     */
    override fun onQrcodeItemClicked(mChecklist: CheckList) {
        if(NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when {
                courseId==0 && onboardId==0 && learningPathId==0 -> {
                    presenter.callChecklistQrcode(this.activityId, mChecklist.id)
                }
                onboardId!=0 && courseId==0 -> {
                    presenter.callOnboardChecklistQrcode(this.onboardId, this.onboardSectionId, this.slotId, this.activityId, mChecklist.id)
                }
                onboardId!=0 && courseId!=0 -> {
                    presenter.callOnboardCourseChecklistQrcode(this.onboardId, this.onboardSectionId, this.courseId, this.courseSectionId, this.slotId, this.activityId, mChecklist.id)
                }
                learningPathId!=0 && courseId!=0 -> {
                    presenter.callLearningPathCourseChecklistQrcode(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.courseId, this.courseSectionId, this.slotId, this.activityId, mChecklist.id)
                }
                learningPathId!=0 && courseId==0 -> {
                    presenter.callLearningPathChecklistQrcode(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.slotId, this.activityId, mChecklist.id)
                }
                else -> {
                    presenter.callCourseChecklistQrcode(this.courseId, this.courseSectionId, this.slotId, this.activityId, mChecklist.id)
                }
            }
        }
    }

    /**
     * Only 11, 9 and 10 are handled. Code 9 is passed whole to the download presenter, whose
     * request it answers.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 11: storage permission for saving the QR code
            11 -> {
                // A denial or an empty result, for example from a cancelled request, drops the
                // save without any message.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveQrcodeToGallery()
                }
            }
            // 9: storage permission for downloading a file
            9 -> {
                presenterFile.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
            }
            // 10: storage permission for picking a file to upload
            10 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFileUpload()
                }
            }
        }
    }

    override fun onSeeDetailItemClicked(checklistId: Int){

    }

    override fun onUploadClearAllClicked() {
        // Type 4 is the value onDialogOkButtonClicked checks to run the clear-all calls. The
        // dialog gets an empty string as its message argument.
        val dialog = DialogConfirmCustom(4, "", this)
        dialog.show(supportFragmentManager, DialogConfirmCustom::class.java.name)
    }

    /**
     * The row's label is kept so the size check after picking can show or hide it.
     */
    override fun onUploadClicked(tvLimited: TextView) {
        this.tvLimited = tvLimited
        setUploadFileCallBack(this)
        // Either missing permission leads to the request. Below Android 13 the picker opens only
        // after the grant comes back under request 10.
        if (PermissionHelper.isReadExternalStoragePermissionsRequired(this) || PermissionHelper.isWriteExternalStoragePermissionsRequired(
                this
            )
        ) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) requestPermissions(PermissionHelper.storagePermissions(), 10)
            else pickFileUpload()
        } else pickFileUpload()
    }

    /**
     * Deletes one upload by its id in the current context. On success setDeleteSuccess removes it
     * from the attachment adapter without a reload.
     */
    override fun onUploadDeleteClicked(uploadId: Int) {
        if(NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when {
                courseId==0 && onboardId==0 && learningPathId==0 -> {
                    presenter.callDelete(this.activityId, this.checkListId, uploadId)
                }
                onboardId!=0 && courseId==0 -> {
                    presenter.callOnboardActivityDelete(this.onboardId, this.onboardSectionId, this.slotId, this.activityId, this.checkListId, uploadId)
                }
                onboardId!=0 && courseId!=0 -> {
                    presenter.callOnboardCourseActivityDelete(this.onboardId, this.onboardSectionId, this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, uploadId)
                }
                learningPathId!=0 && courseId!=0 -> {
                    presenter.callLearningPathCourseActivityDelete(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, uploadId)
                }
                learningPathId!=0 && courseId==0 -> {
                    presenter.callLearningPathActivityDelete(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.slotId, this.activityId, this.checkListId, uploadId)
                }
                else -> {
                    presenter.callCourseActivityDelete(this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, uploadId)
                }
            }
        }
    }

    /**
     * Runs once the storage upload has finished and records it with the server. An unset keyPath
     * is sent as an empty string.
     */
    override fun onUploadProgress(fileName: String) {
        if(NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when {
                courseId==0 && onboardId==0 && learningPathId==0 -> {
                    presenter.callUpload(this.activityId, this.checkListId, fileName, this.keyPath?:"")
                }
                onboardId!=0 && courseId==0 -> {
                    presenter.callOnboardActivityUpload(this.onboardId, this.onboardSectionId, this.slotId, this.activityId, this.checkListId, fileName, this.keyPath?:"")
                }
                onboardId!=0 && courseId!=0 -> {
                    presenter.callOnboardCourseActivityUpload(this.onboardId, this.onboardSectionId, this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, fileName, this.keyPath?:"")
                }
                learningPathId!=0 && courseId!=0 -> {
                    presenter.callLearningPathCourseActivityUpload(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, fileName, this.keyPath?:"")
                }
                learningPathId!=0 && courseId==0 -> {
                    presenter.callLearningPathActivityUpload(this.learningPathId, this.learningPathSectionId, this.learningPathType, this.slotId, this.activityId, this.checkListId, fileName, this.keyPath?:"")
                }
                else -> {
                    presenter.callCourseActivityUpload(this.courseId, this.courseSectionId, this.slotId, this.activityId, this.checkListId, fileName, this.keyPath?:"")
                }
            }
        }
    }

    /**
     * Holds the submit note between the submit click and the confirm dialog's OK button.
     */
    private var note = ""
    override fun onUploadSubmitClicked(note: String) {
        this.note = note
        val listFile =  mCheckList.upload_list?: arrayListOf()
        // The dialog gets a new ArrayList built from the checklist's uploads. A null upload_list
        // gives it an empty one.
        val dialog = DialogChecklistUploadCustom(this, ArrayList(listFile))
        dialog.show(supportFragmentManager, DialogChecklistUploadCustom::class.java.name)
    }

    override fun setActivityEnrollBottomLayout() {
        if(EnrollUtils.isShowUnEnrollBottomLayout(mActivity.enroll_condition!!)) {
            val viewBottomClick = binding.viewBottomClick
            val layoutBottom = viewBottomClick.layoutBottom
            val tvNameBottom = viewBottomClick.tvNameBottom
            val btnBottom = viewBottomClick.btnBottom
            setActivityEnrollBottomLayout(layoutBottom, tvNameBottom, btnBottom, mActivity, mDataManager, this)
        }
    }

    /**
     * Every detail load ends here. It clears the upload flag and rebuilds both adapters and the
     * RecyclerView, so rows show the new checklist.
     */
    override fun setChecklistDetail(mCheckList: CheckList) {
        isFromUploaded = false
        this.mCheckList = mCheckList
        setAdapter()
        setRecyclerView()
    }

    /**
     * Clear-all and delete change the adapter in place, with no reload. Submit and upload go
     * through loadData instead.
     */
    override fun setClearAllSuccess() {
        adapterAttachment.clearAll()
    }

    override fun setDeleteSuccess(uploadId: Int) {
        adapterAttachment.delete(uploadId)
    }

    /**
     * Must run before showDialogProgress or hideDialogProgress, which use this lateinit field.
     */
    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    /**
     * mQrcode is kept because saving from the dialog later reads its qr_code.
     */
    override fun setQrcode(mQrcode: BaseQrCode) {
        this.mQrcode = mQrcode
        val dialog = DialogQRCodeCustom(mQrcode, this)
        dialog.show(supportFragmentManager, DialogQRCodeCustom::class.java.name)
    }

    /**
     * Called on each detail load, so the layout manager, adapter and touch listener are set again
     * each time.
     */
    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = adapter
        // Lifting a finger anywhere on the list hides the soft keyboard.
        binding.rvItem.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_UP){
                InputMethodUtils.hideSoftKeyboard(this, binding.rootView)
            }
            // Returning false leaves the touch unconsumed, so scrolling and row clicks still work.
            false
        }
    }

    /**
     * After a submit the whole checklist is loaded again to show its new state.
     */
    override fun setSubmitSuccess() {
        loadData()
    }

    override fun setToolBar() {
        setToolBarResetScrollFlag(binding.toolBar, binding.tvTitle, "",  mDataManager)
    }

    /**
     * The flag is set before loadData, so the reload's detail call receives true. The attachment
     * argument is not used here.
     */
    override fun setUploadSuccess(fileUploaded: BaseAttachment?) {
        isFromUploaded = true
        loadData()
    }

    /**
     * Keeps the data manager for the network checks and the size limit, and paints the toolbar
     * with its header color.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    /**
     * Logs the message, which is "null" when the throwable has none, then lets ServiceResult react
     * to the throwable.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * ServiceResult shows the alert for this response code using the data manager.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun setData(mCheckList: CheckList) = setChecklistDetail(mCheckList)

    override fun onActivityChecklistDetailSuccess(mCheckList: CheckList?) {
        mCheckList?.let { setChecklistDetail(it) }
    }

    override fun onCheckListDetailSuccess(mCheckList: CheckList?) = onActivityChecklistDetailSuccess(mCheckList)
    override fun onCheckListDetailFailed(message: String) = showErrorMsg(message)
    override fun refreshRequest() = loadData()

    override fun onFailure(throwable: Throwable) {
        hideLoading()
        showError(throwable)
    }

    /**
     * A server message is shown when it has text. Otherwise the response code picks the alert.
     */
    override fun onError(error: RetroError) =
        if (error.message.isNullOrEmpty()) showRequestNotSuccess(error.code) else showErrorMsg(error.message)

    /**
     * A message taken from the error body wins. With no message and no throwable, nothing is
     * shown.
     */
    override fun onError(errorBody: ResponseBody?, throwable: Throwable?) {
        val message = errorBody.extractErrorMessage()
        if (message.isNullOrEmpty()) throwable?.let { showError(it) } else showErrorMsg(message)
    }

    /**
     * The progress dialog and loading view are both cleared before the alert, so neither stays on
     * top of it.
     */
    override fun showErrorMsg(message: String) {
        hideDialogProgress()
        hideLoading()
        DialogAlertCustom(this).alertMessage(null, message, false)
    }

    /** A finished upload, delete, clear or submit: the checklist is loaded again to show it. */
    override fun showSuccessMsg(message: String) {
        hideDialogProgress()
        setUploadSuccess()
    }

    override fun onSuccess(message: String) = showSuccessMsg(message)

    /**
     * Wraps the raw code string in a BaseQrCode and shows it the same way as a fetched QR code.
     */
    override fun printQRCode(qrCode: String?) = setQrcode(BaseQrCode(qrCode))

    /**
     * A result that is not a BaseQrCode, including null, is ignored.
     */
    override fun onChecklistQrcodeSuccess(mQrcode: Any?) {
        (mQrcode as? BaseQrCode)?.let { setQrcode(it) }
    }

    override fun onCheckListQrcodeSuccess(mQrcode: BaseQrCode?) = onChecklistQrcodeSuccess(mQrcode)
    override fun onCheckListQrcodeFailed(message: String) = showErrorMsg(message)

    /** The upload record is created; the stored file is then saved against it. */
    override fun onUploadCreated(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, upload: Any?, fileName: String, keyPath: String) {
        (upload as? BaseAttachment)?.let {
            // The id of the created attachment links the stored file to it. A result that is not a
            // BaseAttachment is ignored.
            presenter.callCourseActivityUploadSaveFile(courseId, courseSectionId, slotId, activityId, checklistId, fileName, keyPath, it.id)
        }
    }

    /**
     * The different upload callbacks from the presenter all end in the same reload.
     */
    override fun onUploadSuccess(upload: BaseAttachment, fileName: String) = setUploadSuccess(upload)
    override fun onActivityUploadSuccess(fileName: String, upload: BaseAttachment) = setUploadSuccess(upload)
    override fun onActivityUploadSaveFileSuccess() = setUploadSuccess()
    override fun onActivityUploadFailed(message: String) = showErrorMsg(message)
    override fun learningPathActivityUploadSuccess(filePath: String?) = setUploadSuccess()

    /**
     * The delete and clear-all callbacks of every context share one adapter update, and each
     * failure goes to the alert.
     */
    override fun onDeleteSuccess(uploadId: Int) = setDeleteSuccess(uploadId)
    override fun deleteSuccess(uploadId: Int) = setDeleteSuccess(uploadId)
    override fun onActivityDeleteSuccess(uploadId: Int) = setDeleteSuccess(uploadId)
    override fun onActivityDeleteFailed(message: String) = showErrorMsg(message)
    override fun onClearAllSuccess() = setClearAllSuccess()
    override fun deleteAttachmentCheckListSuccess() = setClearAllSuccess()
    override fun onActivityClearAllSuccess() = setClearAllSuccess()
    override fun onActivityClearAllFailed(message: String) = showErrorMsg(message)
    override fun onSubmitSuccess() = setSubmitSuccess()
    override fun onActivitySubmitSuccess() = setSubmitSuccess()
    override fun onActivitySubmitFailed(message: String) = showErrorMsg(message)

    /**
     * Extra keys shared by startActivity and getIntentExtras. A key renamed on one side only is
     * read back as 0, or as a missing activity.
     */
    companion object {
        const val EXTRAS_CHECKLIST_ID = "EXTRAS_CHECKLIST_ID"
        const val EXTRAS_ACTIVITY_ID = "EXTRAS_ACTIVITY_ID"
        const val EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID"
        const val EXTRAS_COURSE_SECTION_ID = "EXTRAS_COURSE_SECTION_ID"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNING_PATH_ID = "EXTRAS_LEARNING_PATH_ID"
        const val EXTRAS_LEARNING_PATH_SECTION_ID = "EXTRAS_LEARNING_PATH_SECTION_ID"
        const val EXTRAS_LEARNING_PATH_TYPE = "EXTRAS_LEARNING_PATH_TYPE"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        const val EXTRAS_ACTIVITY = "EXTRAS_ACTIVITY"

        // The arguments are not in extras order: slotId comes before the onboard and learning-path
        // ids. Pass 0 for each context that does not apply.
        fun startActivity(activity: android.app.Activity, mActivity: Activity, checklistId: Int, activityId: Int, courseId: Int, courseSectionId: Int, slotId: Int, onboardId: Int, onboardSectionId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int) {
            val intent = Intent(activity, CheckListDetailActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY, mActivity)
            intent.putExtra(EXTRAS_CHECKLIST_ID, checklistId)
            intent.putExtra(EXTRAS_ACTIVITY_ID, activityId)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNING_PATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNING_PATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_LEARNING_PATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            // Started with 999 so the caller gets this screen's result, including the 101
            // close-chain signal, in its onActivityResult.
            activity.startActivityForResult(intent, 999)
        }
    }

    /**
     * The presenter, download presenter and row adapter are injected in onCreate. They must not be
     * used before activityComponent().inject(this) runs.
     */
    @Inject
    lateinit var presenter: CheckListDetailPresenter
    @Inject
    lateinit var presenterFile : DownloadFileListener

    @Inject
    lateinit var adapter : CheckListDetailAdapter
}
