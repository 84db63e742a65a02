/*
 * Shows one public learning request and lets the learner upload, download, delete, clear and
 * submit the files and notes of its learning result. onCreate reads two ids and asks the presenter
 * for the detail. setContentRequestDetail refills the shared attachment adapter and builds the
 * main adapter on first use, and later calls only refresh it. formInfo holds whatever the view
 * holders last handed back and goes into every refresh, so typed text survives a reload. Uploads,
 * submits and successful upload results refetch the detail, while deletes and clear-all only edit
 * the local attachment list.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.openFilePicker
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.learningresult.NewLearningResultViewHolder
import com.talsazo.hrd.ui.main.content.minor.attachment.AttachmentAdapter
import com.talsazo.hrd.ui.main.content.minor.attachment.download.DownloadFileListener
import com.talsazo.hrd.util.NetWorkUtils
import java.io.File
import javax.inject.Inject
import logging2.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A public learning request: its detail, the learning result the learner uploads files and notes
 * to, its surveys and its approval result.
 */
class PublicRequestActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(), PublicRequestView,
    NewLearningResultViewHolder.UploadFileListener, NewLearningResultViewHolder.TextChangeListener,
    AttachmentAdapter.ClickListener, AttachmentAdapter.AttachmentListener {

    @Inject
    lateinit var presenter: PublicRequestPresenter

    @Inject
    lateinit var adapter: PublicRequestAdapter

    /**
     * Set up in onCreate with this activity's lifecycle and fragment manager, then driven by
     * setFile for downloads.
     */
    @Inject
    lateinit var presenterFile: DownloadFileListener

    /**
     * Assigned in onCreate before bindUI, because setToolBar and the network checks read it.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    /**
     * One instance serves the whole screen: each load feeds it a new upload list, and it is handed
     * to the main adapter.
     */
    private val attachmentAdapter = AttachmentAdapter()
    private var formInfo = HashMap<String, Any>()
    private var contentRequestId = 0
    private var publicLearningId = 0
    /**
     * Ensures the RecyclerView gets its adapter only once. Later loads go through
     * setAdapterDataChanged.
     */
    private var isAdapterSet = false

    private val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled picker, a missing URI or a URI that cannot be resolved to a file uploads
            // nothing.
            result.data?.data?.let { uri ->
                uri.getFile(this, true)?.let { onUploadProgress(it.path, uri) }
            }
        }
    }

    override fun getViewBinding(): ViewRecyclerviewToolbarBinding = ViewRecyclerviewToolbarBinding.inflate(layoutInflater)

    /**
     * Ids default to 0 when absent. bindUI must come before loadData, and mDataManager must be
     * assigned before either.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.getDataManager()
        presenterFile.onCreate(this, lifecycle, fragmentManager = supportFragmentManager, type = 1)
        contentRequestId = intent.getIntExtra(EXTRAS_CONTENT_REQUEST_ID, 0)
        publicLearningId = intent.getIntExtra(EXTRAS_PUBLIC_LEARNING_ID, 0)
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun bindUI() {
        presenter.setProgressDialog()
        presenter.setViewColor()
        presenter.setToolBar()
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        attachmentAdapter.setClickListener(this, this)
        // The activity serves as all three listeners of the main adapter.
        adapter.setClickListener(this, this, this)
    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            // false marks a plain load rather than a refetch after an upload or submit.
            presenter.callPublicRequestDetail(contentRequestId, publicLearningId, false)
        }
    }

    override fun setContentRequestDetail(mPublicRequest: PublicRequest, mLearningResult: LearningResult, isFromUploaded: Boolean) {
        // While the submit button is shown, the attachment list is in UPLOAD mode; otherwise it is
        // in SUBMIT mode.
        val type = if (mLearningResult.is_show_submit_button) AttachmentAdapter.UPLOAD else AttachmentAdapter.SUBMIT
        attachmentAdapter.setAdapter(this, mDataManager, mLearningResult.upload_list, type)
        if (isAdapterSet) {
            adapter.setAdapterDataChanged(attachmentAdapter, mLearningResult, mPublicRequest, null, formInfo, mLearningResult.is_show_submit_button)
        } else {
            // formInfo is passed in so the form rows can show what was last typed.
            adapter.setAdapter(this, mDataManager, attachmentAdapter, mLearningResult, mPublicRequest, null, formInfo, mLearningResult.is_show_submit_button)
            binding.rvItem.adapter = adapter
            isAdapterSet = true
        }
    }

    override fun onUploadClicked(tvLimited: TextView, formInfo: HashMap<String, Any>) {
        // Saved before the picker opens, so the refetch after the upload rebuilds the rows with
        // the same text.
        this.formInfo = formInfo
        fileLauncher.openFilePicker(mDataManager.getDict("upload"), "*/*", true, listOf("*/*"))
    }

    /**
     * The picked file goes up whole, as the one chunk of a resumable upload.
     */
    override fun onUploadProgress(filePath: String, uri: Uri) {
        if (!NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) return
        val file = File(filePath)
        val body = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("*/*".toMediaTypeOrNull()))
        // For a 2048-byte file report.pdf, this sends chunk number 1 of 1, all three sizes as
        // "2048", identifier "2048-report", and filename and relative path "report.pdf".
        val fileUpload = hashMapOf(
            "resumableChunkNumber" to text("1"),
            "resumableChunkSize" to text(file.length().toString()),
            "resumableCurrentChunkSize" to text(file.length().toString()),
            "resumableTotalSize" to text(file.length().toString()),
            "resumableIdentifier" to text("${file.length()}-${file.nameWithoutExtension}"),
            "resumableFilename" to text(file.name),
            "resumableRelativePath" to text(file.name),
            "resumableTotalChunks" to text("1"),
        )
        presenter.callUpload(publicLearningId, file.name, body, fileUpload)
    }

    /**
     * Wraps each resumable field as its own plain-text multipart part.
     */
    private fun text(value: String): RequestBody = value.toRequestBody("text/plain".toMediaTypeOrNull())

    override fun onUploadClearAllClicked() {
        presenter.callClearAll(publicLearningId)
    }

    override fun onUploadSubmitClicked(learning: Int, instructor: String, note: String) {
        // callSubmit takes the note before learning and instructor, which is a different order
        // from this callback's parameters.
        presenter.callSubmit(publicLearningId, note, learning, instructor)
    }

    override fun onCommentChange(formInfo: HashMap<String, Any>) {
        // Both change callbacks replace the whole map with the holder's copy.
        this.formInfo = formInfo
    }

    override fun onInstructorChange(formInfo: HashMap<String, Any>) {
        this.formInfo = formInfo
    }

    override fun onUploadDeleteClicked(uploadId: Int) {
        presenter.callDelete(publicLearningId, uploadId)
    }

    override fun onDownloadClicked(uploadId: Int, fileName: String) {
        // Downloading is left entirely to the injected file handler.
        presenterFile.setFile(uploadId = uploadId, fileName = fileName, publicLearningId = publicLearningId)
    }

    override fun onSetEnableLayoutButton(enable: Boolean) {}

    override fun setUploadSuccess(upload: BaseAttachment) {
        // Refetches the detail instead of appending the returned attachment, so the list and
        // submit state come from the server.
        presenter.callPublicRequestDetail(contentRequestId, publicLearningId, true)
    }

    override fun setDeleteSuccess(uploadId: Int) {
        // These two change only the local list. No refetch follows.
        attachmentAdapter.delete(uploadId)
    }

    override fun setClearAllSuccess() {
        attachmentAdapter.clearAll()
    }

    override fun setSubmitSuccess() {
        // Marks the screen's result OK before refetching the updated detail.
        setResult(RESULT_OK)
        presenter.callPublicRequestDetail(contentRequestId, publicLearningId, true)
    }

    override fun setProgressDialog() {
        // Must run through bindUI before showDialogProgress or hideDialogProgress, which use this
        // lateinit dialog.
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun setToolBar() {
        setToolBarHome(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, mDataManager.getDict("public_request"), mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {
        const val EXTRAS_CONTENT_REQUEST_ID = "EXTRAS_CONTENT_REQUEST_ID"
        const val EXTRAS_PUBLIC_LEARNING_ID = "EXTRAS_PUBLIC_LEARNING_ID"

        fun startActivity(activity: Activity, contentRequestId: Int, publicLearningId: Int) {
            // A plain start, not for a result.
            activity.startActivity(Intent(activity, PublicRequestActivity::class.java).apply {
                putExtra(EXTRAS_CONTENT_REQUEST_ID, contentRequestId)
                putExtra(EXTRAS_PUBLIC_LEARNING_ID, publicLearningId)
            })
        }
    }
}
