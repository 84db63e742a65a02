/*
 * Lets the user pick a PDF, uploads it, and previews it as the learning-material document whose id
 * arrives in the intent extras. initView attaches the presenter to the lifecycle, reads the id,
 * builds the toolbar and asks the presenter for the document detail; the presenter then calls back
 * into view methods such as setUpViewDocumentDetail, setPdf and fetchDownload. A picked file gets
 * a generated storage key and is passed to uploadViewModel.input.uploadS3, and the uploadMultiple
 * and uploadSuccess observers then register it against the document and show it. Flags on
 * viewModel (isCancel, isDocumentUploading, isValidPdf) gate the toolbar post button, re-upload
 * and late upload callbacks.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.getMonth
import com.talsazo.core.utils.extension.getYear
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.openFilePicker
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseActivityBinding
import com.talsazo.hrd.custom.dialog.custom.DialogCommonCustom
import com.talsazo.hrd.data.model.request.dashboard.UGCUploadRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.ui.UGCType
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityMaterialDocumentUploadBinding
import com.talsazo.hrd.extension.observe as observeView
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeDotAndBackgroundColorExt
import com.talsazo.hrd.extension.setTintColorExt
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewmodel.UploadViewModel
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.FileUtils
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.UploadUrlRequest
import app.config.ConfigStore
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.UUID
import dictionary.Dictionary
import logging2.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaterialDocumentUploadActivity :
    BaseActivityBinding<ActivityMaterialDocumentUploadBinding>(R.layout.activity_material_document_upload),
    MaterialDocumentUploadView.View {

    /**
     * Storage key of the most recently picked file; it is built in fileLauncher and sent later as
     * inputFile by handleUploadMultiple, which falls back through orEmpty if no pick has set it.
     */
    private var keyPath: String? = null
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val uploadViewModel: UploadViewModel by viewModel()

    /**
     * Must be assigned before initView runs, since initView reads it at once; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: MaterialDocumentUploadView.UserActiveListener

    lateinit var viewModel: MaterialDocumentUploadViewModel

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK with a data URI continues; a cancelled picker
     * changes nothing.
     */
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                val file = uri.getFile(this, true)
                viewModel.pdfFile = file
                // Clears a cancel left over from an earlier upload, so the observers below do not
                // drop this upload's results.
                viewModel.isCancel = false

                file?.apply {
                    val mimeType = FileUtils.getMimeType(this)
                    val year = getYear()
                    val month = getMonth()
                    val uuid = UUID.randomUUID()
                    // The key uses the MIME subtype as its extension, e.g. "application/pdf" gives
                    // "pdf" and the key "learn/document/<year>/<month>/<uuid>.pdf". The random
                    // UUID keeps keys distinct even when the same file is picked twice.
                    val type = mimeType.split("/").last()
                    keyPath = "learn/document/$year/$month/$uuid.$type"

                    val uploadUrlRequest = UploadUrlRequest(
                        acl = ACL.Public.value,
                        contentType = mimeType,
                        filePath = keyPath
                    )
                    // Inside apply, this is the picked File, so the request and the file itself go
                    // to the upload.
                    uploadViewModel.input.uploadS3(uploadUrlRequest, this)
                } ?: run {
                    // Reached when the URI could not be turned into a File.
                    showDialogFileNotSupport()
                }
            }
        }
    }

    override fun initView() {
        // The observer is added first so the presenter receives lifecycle events. The document id
        // is read in initValue before the presenter is asked for the detail.
        lifecycle.addObserver(presenter)
        binding.setViewModelData(viewModel)
        initValue()
        setupToolbar()
        initListener()
        presenter.getDocumentDetail()
        observer()
    }

    private fun initListener() {
        binding.uploadDocumentLayout.root.setOnClickWithDebounce {
            checkPermissionStorage()
        }

        binding.btnUploadDocumentLayout.setOnClickWithDebounce {
            // Re-upload is ignored while an upload is running; otherwise the user must confirm
            // through the dialog before the picker opens.
            if (viewModel.isDocumentUploading) {
                return@setOnClickWithDebounce
            }
            showDialogConfirmReUpload()
        }

        binding.imgCloseUpload.setOnClickWithDebounce {
            // Marks the upload as cancelled rather than stopping it, so handleUploadMultiple and
            // handleUploadSuccess discard whatever result still arrives.
            viewModel.isCancel = true
            hideProgressUpload()
        }
    }

    /**
     * observe and observeView are two different extension functions; observeView is an import
     * alias, which is needed because both share the name observe.
     */
    private fun observer() = uploadViewModel.apply {
        observe(uploadMultiple, ::handleUploadMultiple)
        observe(uploadSuccess, ::handleUploadSuccess)
        observe(pdfDownload, ::handleDownload)
        observeView(loading, ::handleLoading)
    }

    private fun initValue() = intent.extras?.apply {
        // Bundle.getInt returns 0 when the key is missing; when there are no extras at all,
        // documentId is left unchanged.
        viewModel.documentId = getInt(EXTRA_DOCUMENT_ID)
    }.also {
        binding.btnUploadDocumentLayout.setBackgroundTintListExt(viewModel.primaryColor)
    }

    private fun setupToolbar() = binding.toolbarLayout.run {
        val title = viewModel.documentDetail?.name_content ?: ""
        val toolBarBackground = pref.getHeaderBackgroundColor
        val toolBarTextColor = pref.getHeaderTextColor
        // The right toolbar button shows "post" only while isValidPdf is true and an empty label
        // otherwise, so this builder is re-run each time displayPostButton flips that flag.
        val mButtonPost = if (viewModel.isValidPdf) dict.getDict("post") else ""

        setToolBar(
            toolBar = toolBar,
            tvTitle = tvTitle,
            tvPost = btnPost,
            titleName = title,
            bgColor = toolBarBackground,
            textViewColor = toolBarTextColor,
            rightButtonName = mButtonPost,
            onRightButtonClickListener = {
                if (viewModel.isDocumentUploading) return@setToolBar

                presenter.getUgcResponse()?.let {
                    // Tapping post does nothing while uploading or when the presenter has no
                    // response yet; otherwise it opens the approval screen and finishes this one.
                    navigateToApprovePage(it)
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    override fun setUpViewDocumentDetail() = binding.run {
        // The post button stays hidden until a PDF actually renders in setPdf.
        displayPostButton(false)

        uploadDocumentLayout.run {
            rootLayout.setColorStrokeDotAndBackgroundColorExt(
                2,
                viewModel.primaryColor,
                null,
                ColorsUtils.getFadeColor(viewModel.primaryColor, 10)
            )

            imgUploadDocument.setColorFilter(
                Color.parseColor(viewModel.primaryColor),
                PorterDuff.Mode.SRC_IN
            )
            tvUploadDocument.setTextColorExt(viewModel.primaryColor)
            // The "upload_a_xx" template is filled with the word for "document".
            tvUploadDocument.text = "${"${dict.getDict("upload_a_xx")}".format(dict.getDict("document"))}"
            tvAcceptPdf.setTextColorExt(viewModel.primaryColor)
            tvAcceptPdf.text = "%s %s".format(dict.getDict("accept_only"), "pdf")
        }

        switchAllowDownload.setTintColorExt(
            Color.parseColor(viewModel.primaryColor)
        )
        // A missing detail or a missing flag both default to allowing download.
        switchAllowDownload.isChecked = viewModel.documentDetail?.isAllowDownload ?: true

        viewModel.isAllowDownload = viewModel.documentDetail?.isAllowDownload ?: true

        // The listener is attached after isChecked is set, so the initial value does not post.
        // Every later toggle posts the document immediately.
        switchAllowDownload.setOnCheckedChangeListener { compoundButton, isChecked ->
            viewModel.isAllowDownload = isChecked
            presenter.postDocument()
        }

        // If a detail exists but no PDF stream has been downloaded, the upload prompt shows; if a
        // stream exists, it is previewed. With no detail at all, the prompt also shows.
        viewModel.documentDetail?.let {
            if (viewModel.pdfInputStream == null) {
                showUploadDocument()
            } else {
                setPdf()
            }
        } ?: showUploadDocument()
    }

    override fun getConfigApp() {
        viewModel.primaryColor = pref.globalColorPrimary
        binding.tvAllowDownload.text = dict.getDict("allow_for_download_this_document")
    }

    override fun setPdf() {
        showDocumentDetail()

        // A file the user just uploaded takes priority over the downloaded stream, so a fresh
        // upload is shown without fetching it back.
        when {
            viewModel.pdfFileForDisplay != null -> {
                binding.pdfView.fromFile(viewModel.pdfFileForDisplay)
            }

            else -> {
                binding.pdfView.fromStream(viewModel.pdfInputStream)
            }
        }.enableSwipe(true)
            .swipeHorizontal(true)
            .defaultPage(0)
            .pageSnap(true)
            .autoSpacing(true)
            .pageFling(true)
            .onError {
                // A render failure returns to the upload prompt and hides the post button that
                // showDocumentDetail had just enabled.
                showUploadDocument()
                displayPostButton(false)
            }
            .onRender { nbPages ->
                binding.tvPage.text = "1" + "/" + nbPages
                // The viewer's page index is zero-based, so page 0 of 5 shows "1/5", and page 4
                // shows "5/5".
                displayPostButton(true)
            }
            .onPageChange { page, pageCount ->
                binding.tvPage.text = (page + 1).toString() + "/" + pageCount
            }
            .load()
    }

    @SuppressLint("SetTextI18n")
    private fun showDocumentDetail() = binding.run {
        uploadDocumentLayout.rootLayout.visibility = View.GONE
        pdfGroupView.visibility = View.VISIBLE

        displayPostButton(true)
    }

    private fun showUploadDocument() = binding.run {
        uploadDocumentLayout.rootLayout.visibility = View.VISIBLE
        pdfGroupView.visibility = View.GONE

        displayPostButton(false)
    }

    /**
     * Confirming sets isReUpload before opening the same picker as the first upload.
     */
    private fun showDialogConfirmReUpload() = DialogCommonCustom(
        message = dict.getDict("warning"),
        description = dict.getDict("warning_confirm_reupload"),
        color = viewModel.primaryColor,
        positiveText = dict.getDict("confirm"),
        negativeText = dict.getDict("cancel"),
        onPositive = {
            viewModel.isReUpload = true
            checkPermissionStorage()
        },
        onNegative = { }
    ).show(supportFragmentManager, DialogCommonCustom::class.java.name)

    private fun showDialogFileNotSupport() = DialogCommonCustom(
        message = dict.getDict("warning"),
        description = dict.getDict("warning_confirm_reupload"),
        color = viewModel.primaryColor,
        positiveText = dict.getDict("ok"),
        onPositive = { }
    ).show(supportFragmentManager, DialogCommonCustom::class.java.name)

    override fun updateAllowDownload(isAllowDownload: Boolean) {
        binding.switchAllowDownload.isChecked = isAllowDownload
    }

    override fun navigateToApprovePage(response: UgcMainResponse) {
        // Falls back to "material.pdf" when the response has no content type code.
        val contentType = response.content_type?.code ?: "material.pdf"
        RequestApprovalActivity.startActivity(
            this,
            response,
            contentType,
            isFromHome = false,
            isAllowDownLoad = response.isAllowDownload
        )
        // isBack = false tells the caller that the screen closed because of a post, not because
        // the user went back.
        onFinishWithResult(isBack = false)
    }

    override fun fetchDownload(url: String) {
        uploadViewModel.input.callDownloadPdf(url)
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun showProgressUpload(progress: Int) = binding.run {
        // Hides both the prompt and the preview; this method does not change layoutProgress's own
        // visibility. The bar's tint is recomputed from pref.globalColorPrimary on each call, and
        // max = 100 makes progress a percentage.
        pdfGroupView.visibility = View.GONE
        uploadDocumentLayout.rootLayout.visibility = View.GONE

        viewModel.progress = progress
        tvPercent.text = dict.getDict("uploading") + " " + progress.toString() + "%"
        progressBar.run {
            progressTintList = ColorStateList.valueOf(
                Color.parseColor(pref.globalColorPrimary)
            )
            max = 100
        }
    }

    override fun hideProgressUpload() = binding.run {
        layoutProgress.visibility = View.GONE

        when {
            // A picked file with no downloaded stream goes back to the prompt, e.g. cancelling the
            // very first upload. Any other case shows the preview area.
            viewModel.pdfFile != null && viewModel.pdfInputStream == null -> showUploadDocument()
            else -> showDocumentDetail()
        }
    }

    override fun onBackPressed() {
        // The result is set and finish is called before the default back handling. postDocument
        // only runs if a PDF had rendered successfully.
        onFinishWithResult(isBack = true)
        super.onBackPressed()
        if (viewModel.isValidPdf) presenter.postDocument()
    }

    private fun onFinishWithResult(isBack: Boolean) {
        val returnIntent = Intent()
        // KEY_UPDATE_DATA carries the current allow-download choice back to the caller.
        returnIntent.putExtra("KEY_UPDATE_DATA", viewModel.isAllowDownload)
        returnIntent.putExtra("KEY_IS_BACK", isBack)
        // The result only reaches a caller that launched this screen for a result, for example
        // with the intent from getIntent.
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun showLoading() {
        binding.loadingLayout.root.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loadingLayout.root.visibility = View.GONE
    }

    override fun showError(error: Throwable) {
        ServiceResult.onThrowableException(this, error)
    }

    private fun checkPermissionStorage() {
        // The picker is limited to the application/pdf MIME type.
        fileLauncher.openFilePicker(
            "Select Pdf",
            "application/pdf",
            true,
            listOf("application/pdf")
        )
    }

    private fun onUploadPdfProgress(fileUpload: File) {
        val inputStream = FileInputStream(fileUpload)
        val dataList = arrayListOf<ByteArray>()
        // First pass reads through the whole file
        inputStream.use {
            var len: Int
            do {
                val buffer = ByteArray(1024 * 1024)
                len = it.read(buffer)
            } while (len != -1)
        }
        val inputStreamUpload = FileInputStream(fileUpload)
        // Second pass splits the file into 1 MB chunks for upload
        inputStreamUpload.use {
            do try {
                val buffer = ByteArray(1024 * 1024)
                val len = it.read(buffer)
                dataList.add(buffer)
                if (len == -1) break
            } catch (e: Exception) {
                Logger.d("")
                break
            } while (true)
        }

        showProgressUpload(1)

        presenter.uploadDocument(dataList, 0)

        binding.layoutProgress.visibility = View.VISIBLE
    }


    /**
     * The fileName parameter is the value emitted by uploadMultiple. After the file is stored,
     * this links the stored key and that name to the document as a PDF content item, unless the
     * user cancelled meanwhile.
     */
    fun handleUploadMultiple(fileName: String?) {
        if (viewModel.isCancel) {
            viewModel.isDocumentUploading = false
            return
        }
        uploadViewModel.input.fetchUpdate(
            UGCUploadRequest(
                id = viewModel.documentId,
                type = UGCType.PDF.value,
                inputFile = keyPath.orEmpty(),
                inputFilename = fileName.orEmpty()
            )
        )
    }

    /**
     * After success, the document is posted and the picked file is reused as the preview source,
     * so setPdf renders it without a download.
     */
    fun handleUploadSuccess(data: Unit?) {
        if (viewModel.isCancel) {
            viewModel.isDocumentUploading = false
            return
        }
        presenter.postDocument()
        viewModel.isDocumentUploading = false
        // This assignment must come before setPdf, which checks pdfFileForDisplay first.
        viewModel.pdfFileForDisplay = viewModel.pdfFile
        setPdf()
    }

    fun handleDownload(data: InputStream?) {
        // A null stream is ignored, leaving the current view and the uploading flag unchanged.
        data?.let {
            viewModel.pdfInputStream = data
            viewModel.isDocumentUploading = false
            setPdf()
        }
    }

    fun handleLoading(isLoading: Boolean?) {
        // A null value leaves the loading overlay as it is.
        isLoading?.apply {
            if (this) showLoading() else hideLoading()
        }
    }

    private fun displayPostButton(isDisplay: Boolean) {
        // isValidPdf controls both the toolbar post label and whether a back press posts the
        // document.
        viewModel.isValidPdf = isDisplay
        setupToolbar()
    }

    private fun validatePdfFile(path: String): Boolean {
        return path.takeLast(4) == ".pdf"
    }

    companion object {
        const val EXTRA_DOCUMENT_ID = "EXTRA_DOCUMENT_ID"

        /**
         * getIntent and startActivity put the same extra; only getIntent lets the caller launch
         * for a result and receive the extras set in onFinishWithResult.
         */
        fun getIntent(context: Context, documentId: Int): Intent {
            val intent = Intent(context, MaterialDocumentUploadActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(EXTRA_DOCUMENT_ID, documentId)
            intent.putExtras(bundle)
            return intent
        }

        fun startActivity(context: Context, documentId: Int) {
            val intent = Intent(context, MaterialDocumentUploadActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(EXTRA_DOCUMENT_ID, documentId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
