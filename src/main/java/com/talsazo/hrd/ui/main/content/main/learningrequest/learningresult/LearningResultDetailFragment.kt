/*
 * Shows one learning result as a list of editable rows and turns the list's callbacks into
 * view-model calls. Row events from LearningResultAdapter go through onLearningEvent to
 * viewModel.input. The file pickers turn a chosen Uri into a File, check it against the 10 MB
 * limit and hand it to the view model for upload. The view model's outputs come back through
 * observer() to refill the list, start downloads, ask for submit confirmation, reload the host or
 * show errors. dialogProgress is shown before each request and dismissed when the list, a reload
 * or an error arrives.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.getMonth
import com.talsazo.core.utils.extension.getYear
import com.talsazo.core.utils.extension.openFilePicker
import com.talsazo.hrd.custom.dialog.CustomAlertDialog
import com.talsazo.hrd.custom.dialog.CustomAlertDialogStyle
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseFileDetail
import com.talsazo.hrd.data.model.response.success.publiclearning.CertificateDetail
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.ui.learningresult.LearningResultModel
import com.talsazo.hrd.databinding.FragmentLearningResultBinding
import com.talsazo.core.utils.extension.observe
import com.talsazo.hrd.extension.toast
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.ActionFileType
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.LearningResultAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.interfaces.LearningResultEvent
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel.LearningResultViewModelImpl
import com.talsazo.hrd.util.FileUtils
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.utils.FileDownloader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class LearningResultDetailFragment : BaseBindingFragment<FragmentLearningResultBinding>() {

    /**
     * Holds the result being edited; every edit goes in through viewModel.input, and every outcome
     * comes back through the streams wired in observer().
     */
    private val viewModel: LearningResultViewModelImpl by viewModel()
    /**
     * Read only for limitUploadFileSize10MB, the size ceiling shared by all three pickers.
     */
    private val dataManager by inject<DataManager>()
    /**
     * Supplies every user-facing string by key, including the format strings passed to
     * String.format.
     */
    private val dict by inject<Dictionary>()

    /**
     * Assigned only in onAttach, and only when the host is LearningResultDetailActivity;
     * reloadChanged calls it, so reloadData must not emit under any other host.
     */
    private lateinit var eventChanged: OnReloadChangedEvent

    /**
     * Lazy because onLearningEvent is declared below; an eager initializer would run first and
     * receive a null callback, while lazy defers the read until initUI, by which time construction
     * is complete.
     */
    private val learningResultAdapter by lazy {
        LearningResultAdapter(
            onLearningEvent
        )
    }
    /**
     * Receives all row actions from the adapter and forwards them; any network work is started
     * through viewModel.input.
     */
    private val onLearningEvent = object : LearningResultEvent() {
        override fun onUploadCertificateClicked() {
            requireActivity().let {
                // Certificates accept only JPEG and PNG, and the picked file comes back through
                // galleryLauncher.
                galleryLauncher.openFilePicker(
                    dict.getDict("upload_file"), ContentType.ALL.value, mimeTypes = listOf(
                        ContentType.JPEG.value, ContentType.PNG.value
                    )
                )
            }
        }

        override fun onHandleCertificate(
            certificate: CertificateDetail, action: ActionFileType
        ) {
            // DOWNLOAD starts a fetch at once; every other action is treated as a removal and
            // needs confirmation first.
            when (action) {
                ActionFileType.DOWNLOAD -> {
                    viewModel.input.fetchDownloadCertificate(certificate)
                }

                else -> {
                    CustomAlertDialog(
                        CustomAlertDialogStyle.WarningWithRedTheme,
                        "",
                        String.format(
                            dict.getDict("confirm_delete_xx"),
                            dict.getDict("learning_result_certificate")
                        ),
                        dict.getDict("remove"),
                        dict.getDict("cancel")
                    ) {
                        // The progress dialog appears only after the user confirms; cancelling
                        // leaves the certificate and the screen untouched.
                        dialogProgress.showDialog()
                        viewModel.input.fetchRemoveCertificate(certificate)
                    }.show(
                        parentFragmentManager, CustomAlertDialog::class.simpleName
                    )
                }
            }
        }

        override fun onInstructorChanged(instructor: String) {
            // Text edits are forwarded as they arrive, so the view model already holds the current
            // values when fetchValidateData runs.
            viewModel.input.setResultInstructor(instructor)
        }

        override fun onCertificateNameChanged(certName: String) {
            viewModel.input.setResultCerName(certName)
        }

        override fun onUploadAttachmentClicked() {
            // Attachments accept a wider set of types than certificates, and the result is handled
            // by selectFileResultLauncher.
            selectFileResultLauncher.openFilePicker(
                dict.getDict("upload_file"),
                ContentType.ALL.value,
                mimeTypes = listOf(
                    ContentType.JPEG.value,
                    ContentType.PNG.value,
                    ContentType.GIF.value,
                    ContentType.PDF.value,
                    ContentType.DOCX.value,
                    ContentType.XLSX.value,
                    ContentType.MP3.value,
                    ContentType.MP4.value,
                    ContentType.ZIP.value
                )
            )
        }

        override fun onHandleAttachment(attachment: BaseAttachment, action: ActionFileType) {
            // Same split as certificates: download directly, or remove after a confirmation
            // dialog.
            if (action == ActionFileType.DOWNLOAD) {
                viewModel.input.fetchDownloadAttachment(attachment)
            } else {
                CustomAlertDialog(
                    CustomAlertDialogStyle.WarningWithRedTheme,
                    "",
                    String.format(
                        dict.getDict("confirm_delete_xx"),
                        dict.getDict("learning_result_certificate")
                    ),
                    dict.getDict("remove"),
                    dict.getDict("cancel")
                ) {
                    dialogProgress.showDialog()
                    viewModel.input.fetchRemoveAttachment(attachment)
                }.show(
                    parentFragmentManager, CustomAlertDialog::class.simpleName
                )
            }
        }

        override fun onCommentChanged(comment: String) {
            viewModel.input.setResultComment(comment)
        }

        override fun onStatusChanged(status: Int) {
            // The status code is passed through unchanged; its meaning is defined by the view
            // model.
            viewModel.input.setResultStatus(status)
        }

        override fun onSubmitClicked() {
            // Submitting takes two steps: validation runs first, and only an emission on
            // viewModel.submit opens the confirmation dialog in submit().
            viewModel.input.fetchValidateData()
        }

        override fun onClearAllClicked() {}
    }

    override fun extractExtras(arguments: Bundle) {
        // Missing IDs fall back to 0, and an absent parcelable leaves setLearningResult uncalled;
        // newInstance writes these same keys.
        viewModel.input.setPublicRequestId(arguments.getInt(PUBLIC_LEARNING_ID_EXTRA, 0))
        viewModel.input.setLearningId(arguments.getInt(LEARNING_RESULT_ID_EXTRA, 0))
        arguments.getParcelable<LearningResult>(LEARNING_RESULT_EXTRA)
            ?.let { data -> viewModel.input.setLearningResult(data) }
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentLearningResultBinding =
        FragmentLearningResultBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        initUI()
    }

    override fun observer() {
        super.observer()
        // Each output stream is bound to one handler, with this fragment as the lifecycle owner.
        observe(this, viewModel.learningUI, this::handleData)
        observe(this, viewModel.refresh, this::refreshChanged)
        // The lambda ignores its argument and reads fileDetail.value, a pair of the file detail
        // and the name to save it under.
        observe(
            this,
            viewModel.fileDetail,
            { detail -> viewModel.fileDetail.value?.let { fileUrl(it) } })
        com.talsazo.core.utils.extension.observe(this, viewModel.fileCer, this::fileECer)
        observe(this, viewModel.submit, {
            submit()
        })
        observe(this, viewModel.reloadData, { reloadChanged() })
        observe(this, viewModel.error, this::showError)
    }

    /**
     * Attachment upload flow: Uri to File, MIME type, storage path, a size check, then
     * fetchLearningResultUpload with a public-ACL request.
     */
    private val selectFileResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) lambda@{ result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val uri: Uri? = result.data?.data
            val file = uri.getFile(requireActivity(), true)
            val contentType = file?.let { FileUtils.getMimeType(it) }
            // For example, a contentType of "image/png" keeps "png" after the last slash, giving
            // learn/request_form/<year>/<month>/<uuid>.png, where the year and month come from
            // getYear() and getMonth().
            val fileUrl =
                "learn/request_form/${getYear()}/${getMonth()}/${UUID.randomUUID()}.${contentType?.split("/")?.last()}"
            val acl = ACL.Public.value
            val uploadUrlRequest = UploadUrlRequest(acl, contentType, 1, filePath = fileUrl)
            // A file that could not be resolved counts as 0 bytes and passes the check, but
            // file?.let then skips both the upload and the progress dialog.
            val length = file?.length() ?: 0L
            if (length <= dataManager.limitUploadFileSize10MB) {
                file?.let {
                    viewModel.fetchLearningResultUpload(uploadUrlRequest, it)
                    dialogProgress.showDialog()
                }
            } else {
                // Oversized files only trigger a warning; the message joins the "too large" text
                // with the limit formatted as "10".
                CustomAlertDialog(
                    CustomAlertDialogStyle.WarningWithRedTheme,
                    dict.getDict("warning"),
                    "${dict.getDict("upload_file_is_too_large")} ${
                        String.format(
                            dict.getDict("file_size_less_than_xx"), "10"
                        )
                    }"
                ) {}.show(
                    parentFragmentManager, CustomAlertDialog::class.simpleName
                )
            }
        }
    }

    /**
     * Uses the same path and size rules as selectFileResultLauncher, but GetContent hands back the
     * Uri directly, and a cancelled pick yields null, which returns at once.
     */
    private val launcherDocument =
        registerForActivityResult(ActivityResultContracts.GetContent()) { fileUri: Uri? ->
            if (fileUri == null) return@registerForActivityResult
            val file = fileUri.getFile(requireActivity(), true)
            val contentType = file?.let { FileUtils.getMimeType(it) }
            val fileUrl =
                "learn/request_form/${getYear()}/${getMonth()}/${UUID.randomUUID()}.${contentType?.split("/")?.last()}"
            val acl = ACL.Public.value
            val uploadUrlRequest = UploadUrlRequest(acl, contentType, 1, filePath = fileUrl)

            val length = file?.length() ?: 0L
            if (length <= dataManager.limitUploadFileSize10MB) {
                file?.let { viewModel.fetchLearningResultUpload(uploadUrlRequest, it) }
                dialogProgress.showDialog()
            } else {
                CustomAlertDialog(
                    CustomAlertDialogStyle.WarningWithRedTheme,
                    dict.getDict("warning"),
                    "${dict.getDict("upload_file_is_too_large")} ${
                        String.format(
                            dict.getDict("file_size_less_than_xx"), "10"
                        )
                    }"
                ) {}.show(
                    parentFragmentManager, CustomAlertDialog::class.simpleName
                )
            }
        }

    /**
     * Certificate upload flow, started by onUploadCertificateClicked. The storage path gains a
     * certificate segment, and the file goes to fetchUploadCertificateS3 instead of the attachment
     * upload.
     */
    private var galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) lambda@{ result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data: Intent? = result.data
            // Kiểm tra xem có chọn được file hay không, và không có lỗi xảy ra
            if (data != null) {
                // Nếu chọn file từ thư viện, lấy Uri của file từ Intent data
                val fileUri = data.data
                // A missing Uri ends the callback silently, with no dialog and no upload.
                if (fileUri != null) {
                    // Nếu Uri không null, lấy File tương ứng để tải lên
                    val file = fileUri.getFile(requireActivity(), true)
                    val contentType = file?.let { FileUtils.getMimeType(it) }
                    // For example, "image/jpeg" yields
                    // learn/request_form/<year>/<month>/certificate/<uuid>.jpeg.
                    val fileUrl =
                        "learn/request_form/${getYear()}/${getMonth()}/certificate/${UUID.randomUUID()}.${
                            contentType?.split("/")?.last()
                        }"
                    val acl = ACL.Public.value
                    val uploadUrlRequest = UploadUrlRequest(acl, contentType, 1, filePath = fileUrl)
                    val length = file?.length() ?: 0L
                    if (length <= dataManager.limitUploadFileSize10MB) {
                        file?.let {
                            viewModel.fetchUploadCertificateS3(uploadUrlRequest, it)
                            dialogProgress.showDialog()
                        }
                    } else {
                        CustomAlertDialog(
                            CustomAlertDialogStyle.WarningWithRedTheme,
                            dict.getDict("warning"),
                            "${dict.getDict("upload_file_is_too_large")} ${
                                String.format(
                                    dict.getDict("file_size_less_than_xx"), "10"
                                )
                            }"
                        ) {}.show(
                            parentFragmentManager, CustomAlertDialog::class.simpleName
                        )
                    }
                }
            }
        }
    }

    /**
     * Starts a certificate download when viewModel.fileCer emits, choosing the name the file is
     * saved under.
     */
    private fun fileECer(certificateDetail: CertificateDetail?) {
        val resultName = certificateDetail?.name
        // With name "Report" and fileName "scan.pdf", the saved name is "Report.pdf"; with an
        // empty or null name it is "scan.pdf" as given.
        val displayName = if (certificateDetail != null && !resultName.isNullOrEmpty()) {
            "${certificateDetail.name}.${certificateDetail.fileName?.getFileExtension()}"
        } else {
            certificateDetail?.fileName
        }
        // A null or empty URL starts no download and leaves the pending download in the view model
        // uncleared.
        certificateDetail?.certificateUrl?.takeIf { it.isNotEmpty() }?.let {
            val link = it.toUri()
            displayName?.run {
                // A null displayName skips the download, but clearFileDownload still runs.
                FileDownloader.downloadFile(requireActivity(), link, displayName)
            }
            viewModel.input.clearFileDownload()
        }
    }

    /**
     * Downloads the URL in the pair's first element under the name in its second; an empty link
     * does nothing.
     */
    private fun fileUrl(detail: Pair<BaseFileDetail, String>?) {
        val link = detail?.first?.url
        if (detail != null && !link.isNullOrEmpty()) {
            val uri = link.toUri()
            FileDownloader.downloadFile(requireActivity(), uri, detail.second)
            viewModel.input.clearFileDownload()
        }
    }

    private fun String.getFileExtension(): String {
        // Returns the text after the last dot, for example "a.b.pdf" gives "pdf", and "" when
        // there is no dot.
        return this.substringAfterLast('.', "")
    }

    fun handleData(list: List<LearningResultModel>) {
        // Submitting null first empties the adapter, then the new list is applied; this also marks
        // the end of loading, so the progress dialog is dismissed.
        learningResultAdapter.submitList(null)
        learningResultAdapter.submitList(list)
        dialogProgress.dismissDialog()
    }

    private fun initUI() {
        binding.rvResult.adapter = learningResultAdapter
    }

    private fun reloadChanged() {
        // Asks the host activity to reload, using the listener captured in onAttach.
        eventChanged.reloadData()
        dialogProgress.dismissDialog()
    }

    fun refreshChanged(position: Int?) {
        // Redraws a single row; a null position redraws row 0.
        learningResultAdapter.notifyItemChanged(position ?: 0)
    }

    fun showError(error: Throwable?) {
        // Every error ends any running progress dialog before the message is shown as a toast.
        dialogProgress.dismissDialog()
        toast(error?.message)
    }

    private fun submit() {
        // Final confirmation: the submit request is sent only after the user confirms, with the
        // progress dialog shown first.
        CustomAlertDialog(
            CustomAlertDialogStyle.WarningWithPrimaryTheme,
            dict.getDict("submit_learning_result"),
            dict.getDict("confirm_submit_learning_result"),
            dict.getDict("submit"),
            dict.getDict("cancel")
        ) {
            dialogProgress.showDialog()
            viewModel.input.fetchPublicLearningSubmit()
        }.show(
            parentFragmentManager, CustomAlertDialog::class.simpleName
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only this host type is captured; under any other activity eventChanged stays
        // uninitialized.
        if (context is LearningResultDetailActivity) {
            eventChanged = context
        }
    }

    companion object {
        const val PUBLIC_LEARNING_ID_EXTRA = "learning.public.id.extra"
        const val LEARNING_RESULT_ID_EXTRA = "learning.result.id.extra"
        const val LEARNING_RESULT_EXTRA = "learning.result.extra"

        /**
         * Writes the three keys that extractExtras reads back when the fragment is set up.
         */
        fun newInstance(
            publicLearningId: Int, learningId: Int, learning: LearningResult
        ) = LearningResultDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(PUBLIC_LEARNING_ID_EXTRA, publicLearningId)
                putInt(LEARNING_RESULT_ID_EXTRA, learningId)
                putParcelable(LEARNING_RESULT_EXTRA, learning)
            }
        }
    }
}
